[
{"name": "panel1", "type": "Panel", "parent": ""},
{"name": "lblreturn", "type": "Button", "parent": "panel1", "text": "Back"},
{"name": "lblsetuptitle", "type": "Label", "parent": ""},
{"name": "scvharpsetup", "type": "ScrollView", "parent": ""},
{"name": "pnlmask", "type": "Panel", "parent": ""}
]
