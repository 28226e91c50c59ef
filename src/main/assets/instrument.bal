[{"name": "panel1", "type": "Panel", "parent": ""},
 {"name": "lblreturn", "type": "Button", "parent": "panel1", "text": "Back"},
 {"name": "lblinstrument", "type": "Label", "parent": ""},
 {"name": "scvselect", "type": "ScrollView", "parent": ""},
 {"name": "pnlmask", "type": "Panel", "parent": ""}]
