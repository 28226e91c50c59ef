[
{"name": "aboutpanel1", "type": "Panel", "parent": ""},
{"name": "imageview1", "type": "ImageView", "parent": "aboutpanel1"},
{"name": "btncancelhelp", "type": "Button", "parent": "aboutpanel1"},
{"name": "label1", "type": "Label", "parent": "aboutpanel1"},
{"name": "label2", "type": "Label", "parent": "aboutpanel1"},
{"name": "label3", "type": "Label", "parent": "aboutpanel1"},
{"name": "label4", "type": "Label", "parent": "aboutpanel1"},
{"name": "label5", "type": "Label", "parent": "aboutpanel1"}
]
