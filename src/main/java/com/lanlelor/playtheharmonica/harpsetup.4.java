package com.lanlelor.playtheharmonica;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import smm.GDTSDKunionNoPluginwrapperpackage.InterstitialADwrapper;

/**
 * Settings screen for the harp. The static helpers always act on the instance held in mostCurrent.
 */
public class harpsetup extends Activity implements B4AActivity{
	/**
	 * Every static method below dereferences this field, so it must be set before any of them is
	 * called.
	 */
	public static harpsetup mostCurrent;
public static int _color_cyan = 0;
public static String samekeymodename = "";
public static String samekeymodename_cn = "";
public static String chromaticmodename = "";
public static String chromaticmodename_cn = "";
public static int spnselectedindex = 0;
public static int _spn_preitemindex = 0;
public static int labeltextsize = 0;
public static int pendingaction = 0;
public static int _create_run = 0;
public static int _pause_run = 0;
public static int _resume_run = 0;
public static boolean _msgbox_flag = false;
public static byte _interad_stage = 0;
public static boolean _flag_interad = false;
public static long _ad_receive_time = 0L;
public static long _ad_valid_time = 0L;
public static boolean _task_create = false;
public static boolean _task_1s_adshow = false;
public static long _create_time = 0L;
public static boolean _task_end_adshow = false;
public static boolean _flag_ad_close = false;
public static boolean _b_ad_click = false;
public static boolean _ad_ready = false;
public static long _ad_show_time = 0L;
public static boolean _ad_loading = false;
public static boolean _ad_shown = false;
public static boolean _ad_error = false;
public ButtonWrapper _lblreturn = null;
public LabelWrapper _lblsetuptitle = null;
public ScrollViewWrapper _scvharpsetup = null;
public PanelWrapper _pnlharpsetup = null;
public LabelWrapper _lblharptype = null;
public LabelWrapper _lblspnharptype = null;
public LabelWrapper _lblharptune = null;
public LabelWrapper _lblspnharptune = null;
public LabelWrapper _lblsamemode = null;
public LabelWrapper _lblspnsamemode = null;
public LabelWrapper _lblmusictype = null;
public LabelWrapper _lblspnmusictype = null;
public LabelWrapper _lblhinttype = null;
public LabelWrapper _lblspnhinttype = null;
public LabelWrapper _lblhintstyle = null;
public LabelWrapper _lblspnhintstyle = null;
public LabelWrapper _lblblowcolor = null;
public LabelWrapper _lblspnblowcolor = null;
public LabelWrapper _lbldrawcolor = null;
public LabelWrapper _lblspndrawcolor = null;
public LabelWrapper _lbllanguage = null;
public LabelWrapper _lblspnlanguage = null;
public LabelWrapper _lblyhfw = null;
public LabelWrapper _lblys = null;
public LabelWrapper _lblsn = null;

	// Creates the view wrappers and resets the activity's globals to their defaults.
	public static String _globals() throws Exception{
		// Each wrapper is replaced with a new, uninitialised one, so views loaded before this call
		// are no longer reached through these fields.
		mostCurrent._lblreturn = new ButtonWrapper();
		mostCurrent._lblsetuptitle = new LabelWrapper();
		mostCurrent._scvharpsetup = new ScrollViewWrapper();
		mostCurrent._pnlharpsetup = new PanelWrapper();
		mostCurrent._lblharptype = new LabelWrapper();
		mostCurrent._lblspnharptype = new LabelWrapper();
		mostCurrent._lblharptune = new LabelWrapper();
		mostCurrent._lblspnharptune = new LabelWrapper();
		mostCurrent._lblsamemode = new LabelWrapper();
		mostCurrent._lblspnsamemode = new LabelWrapper();
		mostCurrent._lblmusictype = new LabelWrapper();
		mostCurrent._lblspnmusictype = new LabelWrapper();
		mostCurrent._lblhinttype = new LabelWrapper();
		mostCurrent._lblspnhinttype = new LabelWrapper();
		mostCurrent._lblhintstyle = new LabelWrapper();
		mostCurrent._lblspnhintstyle = new LabelWrapper();
		mostCurrent._lblblowcolor = new LabelWrapper();
		mostCurrent._lblspnblowcolor = new LabelWrapper();
		mostCurrent._lbldrawcolor = new LabelWrapper();
		mostCurrent._lblspndrawcolor = new LabelWrapper();
		mostCurrent._lbllanguage = new LabelWrapper();
		mostCurrent._lblspnlanguage = new LabelWrapper();
		mostCurrent._lblyhfw = new LabelWrapper();
		mostCurrent._lblys = new LabelWrapper();
		mostCurrent._lblsn = new LabelWrapper();
		mostCurrent._lblabout = new LabelWrapper();
		mostCurrent.adFlag = new PanelWrapper();
		mostCurrent._lbltop = new LabelWrapper();
		mostCurrent._scvlist = new ScrollViewWrapper();
		mostCurrent._btncancel = new ButtonWrapper();
		mostCurrent._btnok = new ButtonWrapper();
		mostCurrent._btncancelhelp = new ButtonWrapper();
		mostCurrent._pnlmask = new PanelWrapper();
		mostCurrent._panel1 = new PanelWrapper();
		// This shared text colour is applied to every setting-title label below, so it must be
		// assigned before their _initial_ methods run.
		_color_cyan = Colors.RGB(127, 255, 212);
		samekeymodename = "Same Key Play Mode";
		// Each _cn string pairs with the English name on the line above it.
		samekeymodename_cn = "\u4e00\u97f3\u591a\u5439\u6a21\u5f0f";
		chromaticmodename = "Chromatic 16 Holes";
		chromaticmodename_cn = "\u534a\u97f3\u963616\u5b54\u53e3\u7434";
		spnselectedindex = 0;
		_spn_preitemindex = 0;
		// All _initial_ label methods read this size, so it must be set before they run.
		labeltextsize = 18;
		pendingaction = 0;
		pendingaction = 0;
		// Only the later assignment of each pair takes effect, leaving 1, 2 and 3.
		_create_run = 0;
		_create_run = 1;
		_pause_run = 0;
		_pause_run = 2;
		_resume_run = 0;
		_resume_run = 3;
		_msgbox_flag = false;
		// A new interstitial wrapper is created here, and every ad flag and time stamp below is
		// reset along with it.
		mostCurrent.interad = new InterstitialADwrapper();
		_interad_stage = 0;
		_flag_interad = false;
		_ad_receive_time = 0L;
		// If the time stamps are in milliseconds, 600000 is 10 minutes.
		_ad_valid_time = 600000L;
		_task_create = false;
		_task_1s_adshow = false;
		_create_time = 0L;
		_task_end_adshow = false;
		_flag_ad_close = false;
		_b_ad_click = false;
		_ad_ready = false;
		_ad_show_time = 0L;
		_ad_loading = false;
		_ad_shown = false;
		_ad_error = false;
		mostCurrent._imageview1 = new ImageViewWrapper();
		mostCurrent._label1 = new LabelWrapper();
		mostCurrent._label2 = new LabelWrapper();
		mostCurrent._label3 = new LabelWrapper();
		mostCurrent._label4 = new LabelWrapper();
		mostCurrent._label5 = new LabelWrapper();
		mostCurrent._aboutpanel1 = new PanelWrapper();
		return "";
	}

	/**
	 * The about label is centred on both axes, unlike the setting titles, which are left-aligned
	 * and only vertically centred.
	 */
	public static String _initial_lblabout() throws Exception{
		mostCurrent._lblabout.setTextColor(Colors.White);
		mostCurrent._lblabout.setColor(Colors.Transparent);
		mostCurrent._lblabout.setGravity(Gravity.CENTER);
		mostCurrent._lblabout.setTextSize(labeltextsize);
		// Two spaces on each side of the localised "about" text keep it off the label edges,
		// matching the padding of the other labels.
		StringBuilderWrapper sb = new StringBuilderWrapper();
		sb.Initialize();
		sb.Append("  ");
		sb.Append(BA.ObjectToString(starter._lang_text.Get("about")));
		sb.Append("  ");
		mostCurrent._lblabout.setText(BA.ObjectToCharSequence(sb.getObject()));
		return "";
	}

	/**
	 * Each _initial_ method gives its label the shared colour, a transparent background, left
	 * alignment with vertical centring, the shared size, and localised text padded with two
	 * spaces.
	 */
	public static String _initial_lblblowcolor() throws Exception{
		mostCurrent._lblblowcolor.setTextColor(_color_cyan);
		mostCurrent._lblblowcolor.setColor(Colors.Transparent);
		// Bit.Or merges the two gravity flags, so the text is centred vertically and kept at the
		// left edge.
		mostCurrent._lblblowcolor.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lblblowcolor.setTextSize(labeltextsize);
		// The localised text is looked up in starter._lang_text by the key "colorblow".
		mostCurrent._lblblowcolor.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("colorblow")) + "  "));
		return "";
	}

	public static String _initial_lbldrawcolor() throws Exception{
		mostCurrent._lbldrawcolor.setTextColor(_color_cyan);
		mostCurrent._lbldrawcolor.setColor(Colors.Transparent);
		mostCurrent._lbldrawcolor.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lbldrawcolor.setTextSize(labeltextsize);
		// The key here is "colordraw", so blow and draw get separate localised titles.
		mostCurrent._lbldrawcolor.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("colordraw")) + "  "));
		return "";
	}

	public static String _initial_lblharptune() throws Exception{
		mostCurrent._lblharptune.setTextColor(_color_cyan);
		mostCurrent._lblharptune.setColor(Colors.Transparent);
		mostCurrent._lblharptune.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lblharptune.setTextSize(labeltextsize);
		mostCurrent._lblharptune.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("harptune")) + "  "));
		return "";
	}

	public static String _initial_lblharptype() throws Exception{
		mostCurrent._lblharptype.setTextColor(_color_cyan);
		mostCurrent._lblharptype.setColor(Colors.Transparent);
		mostCurrent._lblharptype.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lblharptype.setTextSize(labeltextsize);
		mostCurrent._lblharptype.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("harptype")) + "  "));
		return "";
	}

	public static String _initial_lblhintstyle() throws Exception{
		mostCurrent._lblhintstyle.setTextColor(_color_cyan);
		mostCurrent._lblhintstyle.setColor(Colors.Transparent);
		mostCurrent._lblhintstyle.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lblhintstyle.setTextSize(labeltextsize);
		// This label reads the "notenamestyle" key, not one named after the label.
		mostCurrent._lblhintstyle.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("notenamestyle")) + "  "));
		return "";
	}

	public static String _initial_lblhinttype() throws Exception{
		mostCurrent._lblhinttype.setTextColor(_color_cyan);
		mostCurrent._lblhinttype.setColor(Colors.Transparent);
		mostCurrent._lblhinttype.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lblhinttype.setTextSize(labeltextsize);
		// This label reads the "hintmode" key, not one named after the label.
		mostCurrent._lblhinttype.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("hintmode")) + "  "));
		return "";
	}
}
