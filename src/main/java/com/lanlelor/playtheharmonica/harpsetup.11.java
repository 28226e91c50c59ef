package com.lanlelor.playtheharmonica;

import android.app.Activity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import java.util.Arrays;

public class harpsetup extends Activity implements B4AActivity{
	public static harpsetup mostCurrent;
	BA activityBA;
	public starter _starter = null;

// Reads the mode list from the assets and takes the same-mode labels of the current language.
public static String  _loadsamemodelabels() throws Exception{
String _s = "";
String[] _ss = null;
_s = mostCurrent._jm._readtextfile(mostCurrent.activityBA,Common.File.getDirAssets(),mostCurrent._jn._file_smmdlist_m);
_ss = new String[(int) (0)];
Arrays.fill(_ss,"");
_ss = mostCurrent._zwmodule._splitlines(mostCurrent.activityBA,_s);
// The labels for the current language sit at line languageidindex+2 of the file, so index 0 reads
// the third line. A file with fewer lines throws here.
mostCurrent._starter._s_harpsamemodelabel = Common.Regex.Split(",",_ss[(int) (mostCurrent._starter._int32_s_languageidindex+2)]);
// Refresh only after the array is replaced so the labels show the new language.
_refreshlabels();
return "";
}

	// Briefly shows the label text in gold, then restores its former color.
	public static class ResumableSub_ShakeLabelTextColor extends BA.ResumableSub {
		public ResumableSub_ShakeLabelTextColor(harpsetup parent,LabelWrapper _lblx) {
			this.parent = parent;
			this._lblx = _lblx;
		}
		harpsetup parent;
		LabelWrapper _lblx;
		int _color1 = 0;
		int _color2 = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
				// Setting state -1 first leaves the sub finished after a break or an exception;
				// the loop then reaches case -1 and returns.
				this.state = -1;
				_color1 = 0;
		_color1 = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
		_color2 = 0;
		// The old color is saved before gold is applied so that case 1 can restore it.
		_color2 = _lblx.getTextColor();
		_lblx.setTextColor(_color1);
        // The 10 ms pause lets the gold text be drawn before it is reverted.
        Common.Sleep(mostCurrent.activityBA,this,(int)(10));
        // The state is set after Sleep and before returning so that the resumed call continues at
        // case 1.
        this.state = 1;
		return;
case 1:
this.state = -1;
;
_lblx.setTextColor(_color2);
if (true) break;

			}
        }

        }
	}

/**
 * Handles a click on the same-mode label: applies a gold and grey press style for 10 ms, clears
 * it, then calls _selectoption with the same-mode fields.
 */
public static class ResumableSub_lblspnSameMode_Click extends BA.ResumableSub {
public ResumableSub_lblspnSameMode_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
// Sender is read before the Sleep, while this click is still the event being handled.
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_applylabelstyle(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
// The press style is cleared once the pause ends, before the selection step runs.
_applylabelstyle(_lbl1,(int)(0),Common.Colors.Transparent,(int)(-1));
// Each click handler passes its own starter list, count and index fields plus its own constant.
_selectoption(mostCurrent._starter._s_harpsamemodelabel,mostCurrent._starter._int32_harpsamemodeno,mostCurrent._starter._int32_s_harpsamemodeidindex,(int)(3));
if (true) break;

            }
        }
    }
}

/**
 * Same press sequence as the same-mode click, using the music type fields.
 */
public static class ResumableSub_lblspnMusicType_Click extends BA.ResumableSub {
public ResumableSub_lblspnMusicType_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_applylabelstyle(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_applylabelstyle(_lbl1,(int)(0),Common.Colors.Transparent,(int)(-1));
_selectoption(mostCurrent._starter._s_harpmusictypelabel,mostCurrent._starter._int32_harpmusictypeno,mostCurrent._starter._int32_s_harpmusictypeidindex,(int)(4));
if (true) break;

            }
        }
    }
}

/**
 * Same press sequence as the same-mode click, using the language fields.
 */
public static class ResumableSub_lblspnLanguage_Click extends BA.ResumableSub {
public ResumableSub_lblspnLanguage_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_applylabelstyle(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_applylabelstyle(_lbl1,(int)(0),Common.Colors.Transparent,(int)(-1));
_selectoption(mostCurrent._starter._s_languagelabel,mostCurrent._starter._int32_languageno,mostCurrent._starter._int32_s_languageidindex,(int)(9));
if (true) break;

            }
        }
    }
}

/**
 * Same press sequence as the same-mode click, using the hint type fields.
 */
public static class ResumableSub_lblspnHintType_Click extends BA.ResumableSub {
public ResumableSub_lblspnHintType_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_applylabelstyle(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_applylabelstyle(_lbl1,(int)(0),Common.Colors.Transparent,(int)(-1));
_selectoption(mostCurrent._starter._s_harphinttypelabel,mostCurrent._starter._int32_harphinttypeno,mostCurrent._starter._int32_s_harphinttypeidindex,(int)(5));
if (true) break;

            }
        }
    }
}

/**
 * Same press sequence as the same-mode click, using the hint style fields.
 */
public static class ResumableSub_lblspnHintStyle_Click extends BA.ResumableSub {
public ResumableSub_lblspnHintStyle_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_applylabelstyle(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_applylabelstyle(_lbl1,(int)(0),Common.Colors.Transparent,(int)(-1));
_selectoption(mostCurrent._starter._s_harphintstylelabel,mostCurrent._starter._int32_harphintstyleno,mostCurrent._starter._int32_s_harphintstyleidindex,(int)(6));
if (true) break;

            }
        }
    }
}
}
