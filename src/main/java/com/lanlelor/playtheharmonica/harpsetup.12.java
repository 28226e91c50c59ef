package com.lanlelor.playtheharmonica;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.lang.ref.WeakReference;

public class harpsetup extends Activity implements B4AActivity{
	static boolean afterFirstLayout;
	public static harpsetup mostCurrent;
	public static BA processBA;
	public static int _spn_lasttype = 0;
	public static int _spn_preitemindex = 0;
    ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	public PanelWrapper graphicsModule = null;
	public LabelWrapper _lbltop = null;
	public ScrollViewWrapper _scvlist = null;
	public ButtonWrapper _btncancel = null;
	public ButtonWrapper _btnok = null;
	public starter _starter = null;
	public harpmusicxlist _harpmusicxlist = null;
	public zwmodule _zwmodule = null;

// Fills the dialog's scroll list with the item texts and scrolls to the selected item.
public static class ResumableSub_AddScvItem extends BA.ResumableSub {
/**
 * _item_num is the last index, not a count: both loops run from 0 to _item_num inclusive. So
 * _itemtext, and for types 7 and 8 the colour name arrays, need at least _item_num+1 entries.
 */
public ResumableSub_AddScvItem(com.lanlelor.playtheharmonica.harpsetup parent,String[] _itemtext,int _item_num,int _select_index,int _itemtype) {
this.parent = parent;
this._itemtext = _itemtext;
this._item_num = _item_num;
this._select_index = _select_index;
this._itemtype = _itemtype;
}
com.lanlelor.playtheharmonica.harpsetup parent;
String[] _itemtext;
int _item_num;
int _select_index;
int _itemtype;
int _i = 0;
String _maxstring = "";
CSBuilder _csx = null;
int _itemwidth = 0;
int _itemheight = 0;
int _itemtextsize = 0;
int _selectposition = 0;
LabelWrapper _lbl1 = null;
int _lbl1left = 0;
int _lbl1width = 0;
int _lbl1height = 0;
int _lbl1top = 0;
String _blowcolor1 = "";
String _drawcolor1 = "";
String _s1 = "";
CSBuilder _cs = null;
int _gap = 0;
int step10;
int limit10;
int step16;
int limit16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_i = (int) (0);
if (true) break;

case 1:
//if
this.state = 4;
if (parent.mostCurrent.graphicsModule.IsInitialized()==false) { 
this.state = 3;
} if (true) break;

case 3:
//C
this.state = 4;
parent.mostCurrent.graphicsModule.Initialize(parent.mostCurrent.activityBA,"pnldialog");
if (true) break;

case 4:
//if
this.state = 7;
// Adds the full-screen dialog panel only once. Later calls reuse it without adding it to the
// activity again.
if (parent.mostCurrent.graphicsModule.getParent()== null) { 
this.state = 6;
} if (true) break;

case 6:
//C
this.state = 7;
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent.graphicsModule.getObject()), (int) (0), (int) (0), Common.PerXToCurrent((float) (100),mostCurrent.activityBA), Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (true) break;

case 7:
//C
this.state = 8;
// Clears earlier content so repeated calls do not stack copies of the layout.
parent.mostCurrent.graphicsModule.RemoveAllViews();
parent.mostCurrent.graphicsModule.setVisible(true);
// Half-transparent black backdrop. The elevation and BringToFront keep it above the other views.
parent.mostCurrent.graphicsModule.setColor(Common.Colors.ARGB((int) (0x80),(int) (0),(int) (0),(int) (0)));
parent.mostCurrent.graphicsModule.setElevation(Common.DipToCurrent((int) (10)));
parent.mostCurrent.graphicsModule.BringToFront();
parent.mostCurrent.graphicsModule.LoadLayout("spnDialog",mostCurrent.activityBA);
parent.mostCurrent._scvlist.getPanel().setColor(Common.Colors.RGB((int) (96),(int) (96),(int) (96)));
// The inner panel is sized before rows are added, because row widths are read from its width.
parent.mostCurrent._scvlist.getPanel().setWidth(parent.mostCurrent._scvlist.getWidth());
parent.mostCurrent._scvlist.getPanel().setHeight(parent.mostCurrent._scvlist.getHeight());
parent.mostCurrent._scvlist.getPanel().RemoveAllViews();
// Stored in a static field so the type stays available after this call returns.
parent._spn_lasttype = _itemtype;
if (true) break;

case 8:
//Select
this.state = 29;
switch (parent._spn_lasttype) {
case 1: {
this.state = 10;
break;
}
case 2: {
this.state = 12;
break;
}
case 3: {
this.state = 14;
break;
}
case 4: {
this.state = 16;
break;
}
case 5: {
this.state = 18;
break;
}
case 6: {
this.state = 20;
break;
}
case 7: {
this.state = 22;
break;
}
case 8: {
this.state = 24;
break;
}
case 9: {
this.state = 26;
break;
}
// Unknown types keep whatever title the loaded layout supplies.
default: {
this.state = 28;
break;
}
}
if (true) break;

case 10:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("harptype")))));
if (true) break;

case 12:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("harptune")))));
if (true) break;

case 14:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("playmode")))));
if (true) break;

case 16:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("musicsheetstyle")))));
if (true) break;

case 18:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("hintmode")))));
if (true) break;

case 20:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("notenamestyle")))));
if (true) break;

case 22:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("colorblow")))));
if (true) break;

case 24:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("colordraw")))));
if (true) break;

case 26:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("language")))));
if (true) break;

case 28:
//C
this.state = 29;
break;

case 29:
//C
this.state = 30;
parent.mostCurrent._btncancel.setText(BA.ObjectToCharSequence(harpsetup.mostCurrent._starter._lang_text.Get((Object)("cancel"))));
parent.mostCurrent._btnok.setText(BA.ObjectToCharSequence(harpsetup.mostCurrent._starter._lang_text.Get((Object)("ok"))));
if (true) break;

case 30:
//if
this.state = 33;
// Only screens narrower than 640dip get the title and buttons restyled.
if (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)<Common.DipToCurrent((int) (640))) { 
this.state = 32;
} if (true) break;

case 32:
//C
this.state = 33;
_stylelabel(parent.mostCurrent._lbltop,parent.mostCurrent._lbltop.getText(),(int) (8),(int) (18));
_stylelabel((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(parent.mostCurrent._btncancel.getObject()))),parent.mostCurrent._btncancel.getText(),(int) (8),(int) (18));
_stylelabel((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(parent.mostCurrent._btnok.getObject()))),parent.mostCurrent._btnok.getText(),(int) (8),(int) (18));
if (true) break;

case 33:
//C
this.state = 34;
// The search starts from a one-character string, so only longer texts replace it. The longest text
// sets one text size shared by every row.
_maxstring = "";
_maxstring = "a";
if (true) break;

case 34:
//C
this.state = 41;
step10 = 1;
limit10 = _item_num;
_i = (int) (0) ;
this.state = 64;
if (true) break;

case 36:
//C
this.state = 37;
if (true) break;

case 37:
//if
this.state = 40;
if ((_itemtext[_i]).length()>_maxstring.length()) { 
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 40;
_maxstring = _itemtext[_i];
if (true) break;

case 40:
//C
this.state = 65;
if (true) break;

case 41:
//C
this.state = 42;
_csx = new CSBuilder();
_csx.Initialize();
_csx.Append(BA.ObjectToCharSequence("   ")).PopAll();
_csx.Append(BA.ObjectToCharSequence(harpsetup.mostCurrent._zwmodule._getcircle_select(mostCurrent.activityBA,harpsetup.mostCurrent._harpmusicxlist._accentColor).getObject())).PopAll();
_csx.Append(BA.ObjectToCharSequence("   ")).PopAll();
_csx.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(_maxstring)).PopAll();
_itemwidth = (int) (0);
_itemwidth = (int) (parent.mostCurrent._scvlist.getPanel().getWidth()-Common.DipToCurrent((int) (8)));
_itemheight = (int) (0);
_itemheight = (int) (Common.DipToCurrent((int) (36)));
_itemtextsize = (int) (0);
// The sample uses the same spacer and circle prefix as a real row, so the measured size fits the
// widest row.
_itemtextsize = (int) (_measuretextsize(_itemwidth,_itemheight,_csx));
_selectposition = (int) (0);
if (true) break;

case 42:
//C
this.state = 59;
step16 = 1;
limit16 = _item_num;
_i = (int) (0) ;
this.state = 66;
if (true) break;

case 44:
//C
this.state = 45;
_lbl1 = new LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"lblspn");
_lbl1left = (int) (0);
_lbl1left = (int) (Common.DipToCurrent((int) (4)));
_lbl1width = (int) (0);
_lbl1width = (int) (parent.mostCurrent._scvlist.getPanel().getWidth());
_lbl1width = (int) (_lbl1width-Common.DipToCurrent((int) (8)));
_lbl1height = (int) (0);
_lbl1height = (int) (Common.DipToCurrent((int) (36)));
_lbl1top = (int) (0);
// Rows are stacked at a 38dip pitch below a 2dip margin. For example, i = 3 gives 2+38*3 = 116dip.
_lbl1top = (int) (Common.DipToCurrent((int) (2))+((Common.DipToCurrent((int) (36)))+Common.DipToCurrent((int) (2)))*_i);
if (true) break;

case 45:
//Select
this.state = 52;
// Colour pickers (types 7 and 8) paint each row in its own colour. Other types use a plain grey.
if (_itemtype == 7) {
this.state = 47;
} else if (_itemtype == 8) {
this.state = 49;
} else {
this.state = 51;
}
if (true) break;

case 47:
//C
this.state = 52;
_blowcolor1 = "";
_blowcolor1 = harpsetup.mostCurrent._starter._s_blowcolorname[_i];
_lbl1.setColor(harpsetup.mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA,_blowcolor1));
if (true) break;

case 49:
//C
this.state = 52;
_drawcolor1 = "";
_drawcolor1 = harpsetup.mostCurrent._starter._s_drawcolorname[_i];
_lbl1.setColor(harpsetup.mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA,_drawcolor1));
if (true) break;

case 51:
//C
this.state = 52;
_lbl1.setColor(Common.Colors.RGB((int) (144),(int) (144),(int) (144)));
if (true) break;

case 52:
//C
this.state = 53;
_lbl1.setTextColor(Common.Colors.White);
_lbl1.setTextSize((float) (_itemtextsize));
_lbl1.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.LEFT));
_lbl1.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_s1 = "";
_s1 = BA.NumberToString(_i);
_lbl1.setTag((Object)(_s1));
_cs = new CSBuilder();
_cs.Initialize();
if (true) break;

case 53:
//if
this.state = 58;
// If _select_index is outside 0.._item_num, no row is marked. The scroll stays at 0 and
// _spn_preitemindex keeps its earlier value.
if (_i==_select_index) { 
this.state = 55;
}else {
this.state = 57;
}if (true) break;

case 55:
//C
this.state = 58;
_cs.Append(BA.ObjectToCharSequence("   ")).PopAll();
_cs.Append(BA.ObjectToCharSequence(harpsetup.mostCurrent._zwmodule._getcircle_select(mostCurrent.activityBA,harpsetup.mostCurrent._harpmusicxlist._accentColor).getObject())).PopAll();
_cs.Append(BA.ObjectToCharSequence("   ")).PopAll();
_cs.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(_itemtext[_i])).PopAll();
_selectposition = _lbl1top;
// Records which row was drawn as selected when the dialog opened.
parent._spn_preitemindex = _i;
if (true) break;

case 57:
//C
this.state = 58;
_cs.Append(BA.ObjectToCharSequence("   ")).PopAll();
_cs.Append(BA.ObjectToCharSequence(_getcircle_unselect(Common.Colors.White).getObject())).PopAll();
_cs.Append(BA.ObjectToCharSequence("   ")).PopAll();
_cs.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(_itemtext[_i])).PopAll();
if (true) break;

case 58:
//C
this.state = 67;
_lbl1.setText(BA.ObjectToCharSequence(_cs.getObject()));
parent.mostCurrent._scvlist.getPanel().AddView((android.view.View)(_lbl1.getObject()),_lbl1left,_lbl1top,_lbl1width,_lbl1height);
if (true) break;

case 59:
//C
this.state = 60;
// Height covers _item_num+1 rows of 38dip (36dip label plus 2dip gap) plus a 2dip top margin. For
// example, _item_num = 4 gives 5*38+2 = 192dip.
parent.mostCurrent._scvlist.getPanel().setHeight((_item_num+1)*((Common.DipToCurrent((int) (36)))+Common.DipToCurrent((int) (2)))+Common.DipToCurrent((int) (2)));
if (true) break;

case 60:
//if
this.state = 63;
// The list is only shrunk and re-centred when its rows need less height than the scroll view.
// Otherwise it keeps its layout size and scrolls.
if (parent.mostCurrent._scvlist.getPanel().getHeight()<parent.mostCurrent._scvlist.getHeight()) { 
this.state = 62;
} if (true) break;

case 62:
//C
this.state = 63;
parent.mostCurrent._scvlist.setHeight(parent.mostCurrent._scvlist.getPanel().getHeight());
_gap = (int) (0);
// Centres the shrunk list vertically. The 4dip is the two 2dip gaps around the list. For example,
// (600-50-50-192-4)/2 = 152.
_gap = (int) ((parent.mostCurrent.graphicsModule.getHeight()-parent.mostCurrent._lbltop.getHeight()-parent.mostCurrent._btnok.getHeight()-parent.mostCurrent._scvlist.getHeight()-Common.DipToCurrent((int) (4)))/(double)2);
parent.mostCurrent._lbltop.setTop(_gap);
parent.mostCurrent._scvlist.setTop(parent.mostCurrent._lbltop.getTop()+parent.mostCurrent._lbltop.getHeight()+Common.DipToCurrent((int) (2)));
parent.mostCurrent._btncancel.setTop(parent.mostCurrent._scvlist.getTop()+parent.mostCurrent._scvlist.getHeight()+Common.DipToCurrent((int) (2)));
// Cancel and OK share one top edge.
parent.mostCurrent._btnok.setTop(parent.mostCurrent._btncancel.getTop());
if (true) break;

case 63:
//C
this.state = -1;
// Sleep(0) yields to the message queue, so the new labels and panel height are handled before the
// scroll position is set in state 68.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 68;
return;

case 64:
//C
this.state = 41;
// Inclusive test (<=), so with _item_num = 4 the body runs for i = 0..4, five rows.
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 36;
if (true) break;

case 65:
//C
this.state = 64;
_i = ((int)(0 + _i + step10)) ;
if (true) break;

case 66:
//C
this.state = 59;
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 44;
if (true) break;

case 67:
//C
this.state = 66;
_i = ((int)(0 + _i + step16)) ;
if (true) break;

case 68:
//C
this.state = -1;
// Scrolls so the selected row's top is at the top of the view. This stays 0 when nothing is
// selected.
parent.mostCurrent._scvlist.setScrollPosition(_selectposition);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 69;
return;

case 69:
//C
this.state = -1;

}
}
}
}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
        /**
         * Acts only if the activity held weakly is still mostCurrent. A message left over from a
         * replaced instance is dropped.
         */
        public void run() {
			harpsetup mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (harpsetup) Resume **");
            if (mc == mostCurrent)
                processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender. Returning true always marks the click
			// as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

private class HandleKeyDelayed implements Runnable {
		 int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(harpsetup.this._activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the handler consumed the key. Otherwise Back closes the
            // activity, and any other key is reported as not handled.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
            	harpsetup.this.finish();
            	return true;
            }
            return false;
		}
	}

static class WaitForLayout implements Runnable {
        public void run() {
      		if (afterFirstLayout || mostCurrent == null)
               return;
            // A width of 0 means the first layout pass has not run yet. In that case the check is
            // retried every 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
            	// Fixes the layout params to the measured size before afterFirstLayout runs. The
            	// flag set next stops any further retries.
            	mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
 	            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
 	            afterFirstLayout = true;
 	            ((harpsetup)mostCurrent).afterFirstLayout();
            }
        }
}
}
