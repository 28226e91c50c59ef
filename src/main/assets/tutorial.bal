[{"name": "scvselect", "type": "ScrollView", "parent": ""},
 {"name": "panel1", "type": "Panel", "parent": ""},
 {"name": "lblreturn", "type": "Button", "parent": "panel1", "text": "Back"},
 {"name": "lbltutorial", "type": "Label", "parent": ""},
 {"name": "pnlmask", "type": "Panel", "parent": ""}]
