[{"name": "pnlmask", "type": "Panel", "parent": ""},
 {"name": "panel1", "type": "Panel", "parent": ""},
 {"name": "lblreturn", "type": "Button", "parent": "panel1", "text": "Back"},
 {"name": "lblshop", "type": "Label", "parent": ""},
 {"name": "lbladtime", "type": "Label", "parent": ""},
 {"name": "lbldiamond", "type": "Label", "parent": ""},
 {"name": "scv1", "type": "ScrollView", "parent": ""}]
