[
  {"name": "img1", "type": "ImageView", "parent": "", "image": "img1.png"},
  {"name": "label1", "type": "Label", "parent": ""},
  {"name": "label2", "type": "Label", "parent": ""},
  {"name": "pnl_ad", "type": "Panel", "parent": ""},
  {"name": "pnl_skip", "type": "Panel", "parent": ""},
  {"name": "btn_custom", "type": "Button", "parent": "pnl_skip"},
  {"name": "lbl_custom", "type": "Label", "parent": "pnl_skip"}
]
