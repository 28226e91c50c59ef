[
  {"name": "lbltop", "type": "Label", "parent": ""},
  {"name": "scvlist", "type": "ScrollView", "parent": ""},
  {"name": "btncancel", "type": "Button", "parent": ""},
  {"name": "btnok", "type": "Button", "parent": ""}
]
