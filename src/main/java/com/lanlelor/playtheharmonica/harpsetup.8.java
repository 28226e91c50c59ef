package com.lanlelor.playtheharmonica;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

public class harpsetup extends Activity implements B4AActivity {
	public static harpsetup mostCurrent;
	public static BA processBA;
	public static boolean _flag_samemodechange = false;
	public static boolean _flag_musictypechange = false;
	public static boolean _flag_hinttypechange = false;
	public static boolean _flag_hintstylechange = false;
	public static boolean _flag_colorchange = false;
	public static boolean _flag_harpchange = false;
	public static boolean _flag_harptunechange = false;
	public static boolean _flag_setupchange = false;
	public static boolean _flag_refreshneeded = false;
	public static long _lasttick = 0L;
	/**
	 * Selects the label array in _lblspn_click: 1 is harp type, 2 tune, 3 same mode, 4 music type,
	 * 5 hint type, 6 hint style, 7 blow color, 8 draw color and 9 language.
	 */
	public static int _spntype = 0;
	/**
	 * Index of the item currently drawn as selected. _lblspn_click uses it to reset the old label,
	 * then overwrites it with the tapped index.
	 */
	public static int _spn_preitemindex = 0;
	public static boolean _b_ad_click = false;
	public static boolean _b_ad_shown = false;
	public static long _ad_time = 0L;
	public static boolean _b_ad_ready = false;
	public static boolean _b_ad_closed = false;
	public static boolean _b_ad_done = false;
	BA activityBA;

	// Marks the tapped spinner item as selected and resets the previously selected one.
	public static String _lblspn_click() throws Exception {
		LabelWrapper label = new LabelWrapper();
		label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) Common.Sender(mostCurrent.activityBA));
		String tag = BA.ObjectToString(label.getTag());
		int i = mostCurrent._zwmodule._string_2_int(mostCurrent.activityBA, tag);
		// Tapping the item that is already selected changes nothing, so the list is not redrawn.
		if (i != _spn_preitemindex) {
			CSBuilder builder = new CSBuilder();
			builder.Initialize();
			builder.Append(BA.ObjectToCharSequence("   ")).PopAll();
			builder.Append(BA.ObjectToCharSequence(mostCurrent._zwmodule._getcircle_select(mostCurrent.activityBA,
					mostCurrent._harpmusicxlist._selectcolor).getObject())).PopAll();
			builder.Append(BA.ObjectToCharSequence("   ")).PopAll();
			PanelWrapper parentPanel = new PanelWrapper();
			parentPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
					(ViewGroup) label.getParent());
			LabelWrapper prevLabel = new LabelWrapper();
			// The previous label is found by its child position in the parent panel. This only
			// works if child order matches the item index that each label's tag holds.
			prevLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					(TextView) parentPanel.GetView(_spn_preitemindex).getObject());
			CSBuilder prevBuilder = new CSBuilder();
			prevBuilder.Initialize();
			prevBuilder.Append(BA.ObjectToCharSequence("   ")).PopAll();
			prevBuilder.Append(BA.ObjectToCharSequence(_getcircle_unselect(Common.Colors.White).getObject())).PopAll();
			prevBuilder.Append(BA.ObjectToCharSequence("   ")).PopAll();
			// _spntype picks which label array both labels read from. Both i and _spn_preitemindex
			// must be valid indexes into that array, or the lookup throws.
			switch (_spntype) {
				case 1:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harptypelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harptypelabel[_spn_preitemindex])).PopAll();
					break;
				case 2:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harptunename[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harptunename[_spn_preitemindex])).PopAll();
					break;
				case 3:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harpsamemodelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harpsamemodelabel[_spn_preitemindex])).PopAll();
					break;
				case 4:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harpmusictypelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harpmusictypelabel[_spn_preitemindex])).PopAll();
					break;
				case 5:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harphinttypelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harphinttypelabel[_spn_preitemindex])).PopAll();
					break;
				case 6:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harphintstylelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harphintstylelabel[_spn_preitemindex])).PopAll();
					break;
				case 7:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_blowcolorlabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_blowcolorlabel[_spn_preitemindex])).PopAll();
					break;
				case 8:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_drawcolorlabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_drawcolorlabel[_spn_preitemindex])).PopAll();
					break;
				case 9:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_languagelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_languagelabel[_spn_preitemindex])).PopAll();
					break;
				// Any value outside 1 to 9 is only logged. Both labels still get rewritten, but
				// with just the padded circle and no text.
				default:
					Common.LogImpl("042008640", "spntype error", 0);
					break;
			}
			label.setText(BA.ObjectToCharSequence(builder.getObject()));
			prevLabel.setText(BA.ObjectToCharSequence(prevBuilder.getObject()));
			// The index is saved only after both labels are rewritten. The next tap then treats
			// this label as the one to reset.
			_spn_preitemindex = i;
		}
		return "";
	}

	/**
	 * Each spinner handler starts its resumable sub and returns once the sub reaches its first
	 * wait point, so the sub may still be running afterward.
	 */
	public static void _lblspnblowcolor_click() throws Exception {
		new ResumableSub_lblspnBlowColor_Click(null).resume(processBA, null);
	}

	public static void _lblspndrawcolor_click() throws Exception {
		new ResumableSub_lblspnDrawColor_Click(null).resume(processBA, null);
	}

	public static void _lblspnharptune_click() throws Exception {
		new ResumableSub_lblspnHarpTune_Click(null).resume(processBA, null);
	}

	public static void _lblspnharptype_click() throws Exception {
		new ResumableSub_lblspnHarpType_Click(null).resume(processBA, null);
	}

	public static void _lblspnhintstyle_click() throws Exception {
		new ResumableSub_lblspnHintStyle_Click(null).resume(processBA, null);
	}

	public static void _lblspnhinttype_click() throws Exception {
		new ResumableSub_lblspnHintType_Click(null).resume(processBA, null);
	}

	public static void _lblspnlanguage_click() throws Exception {
		new ResumableSub_lblspnLanguage_Click(null).resume(processBA, null);
	}

	public static void _lblspnmusictype_click() throws Exception {
		new ResumableSub_lblspnMusicType_Click(null).resume(processBA, null);
	}

	public static void _lblspnsamemode_click() throws Exception {
		new ResumableSub_lblspnSameMode_Click(null).resume(processBA, null);
	}

	public static String _lblyhfw_click() throws Exception {
		int highlight = Common.Colors.RGB(255, 215, 0);
		// The original color is saved first so it can be restored after the link is opened.
		int textColor = mostCurrent._lblyhfw.getTextColor();
		mostCurrent._lblyhfw.setTextColor(highlight);
		// Only the id "cn" picks the _cn page; every other language id gets the default one.
		if (mostCurrent._starter._s_languageid.equals("cn")) {
			_openurl(mostCurrent._jn._agreeurl_cn);
		} else {
			_openurl(mostCurrent._jn._agreeurl);
		}
		mostCurrent._lblyhfw.setTextColor(textColor);
		return "";
	}

	public static String _lblys_click() throws Exception {
		int highlight = Common.Colors.RGB(255, 215, 0);
		int textColor = mostCurrent._lblys.getTextColor();
		mostCurrent._lblys.setTextColor(highlight);
		if (mostCurrent._starter._s_languageid.equals("cn")) {
			_openurl(mostCurrent._jn._privateurl_cn);
		} else {
			_openurl(mostCurrent._jn._privateurl);
		}
		mostCurrent._lblys.setTextColor(textColor);
		return "";
	}

	public static String _showmask() throws Exception {
		mostCurrent._pnlmask.setVisible(true);
		return "";
	}

	// Opens the URL in a browser, preferring the stock Android browser when it is installed.
	public static String _openurl(String url) throws Exception {
		PackageManagerWrapper packageManager = new PackageManagerWrapper();
		IntentWrapper intent = new IntentWrapper();
		intent.Initialize("android.intent.action.VIEW", url);
		intent.SetType("text/html");
		intent.AddCategory("android.intent.category.BROWSABLE");
		BA.IterableList list = new List();
		list = packageManager.QueryIntentActivities(intent.getObject());
		int size = list.getSize();
		// Each matching activity is set as the target in turn, and the loop stops at the stock
		// browser. Without it, the last listed activity is used. With no matches, no component is
		// set and the system resolves the intent itself.
		for (int i = 0; i < size; i++) {
			String component = BA.ObjectToString(list.Get(i));
			intent.SetComponent(component);
			if (component.equals("com.android.browser/.BrowserActivity")) {
				break;
			}
		}
		Common.StartActivity(processBA, intent.getObject());
		return "";
	}

	/**
	 * Returns every ad flag and the ad time to their starting state, so a later ad cycle starts
	 * clean.
	 */
	public static String _resetadflags() throws Exception {
		_b_ad_click = false;
		_b_ad_shown = false;
		_ad_time = 0L;
		_b_ad_ready = false;
		_b_ad_closed = false;
		_b_ad_done = false;
		return "";
	}

	// Consumes touches so they do not reach the views behind the dialog panel.
	public static boolean _pnldialog_touch(int _action, float _x, float _y) throws Exception {
		return true;
	}

	/**
	 * Resets the process-level change flags and _lasttick to their starting values.
	 */
	public static String _process_globals() throws Exception {
		_flag_samemodechange = false;
		_flag_samemodechange = false;
		_flag_musictypechange = false;
		_flag_musictypechange = false;
		_flag_hinttypechange = false;
		_flag_hinttypechange = false;
		_flag_hintstylechange = false;
		_flag_hintstylechange = false;
		_flag_colorchange = false;
		_flag_colorchange = false;
		_flag_harpchange = false;
		_flag_harpchange = false;
		_flag_harptunechange = false;
		_flag_harptunechange = false;
		_flag_setupchange = false;
		_flag_setupchange = false;
		_flag_refreshneeded = false;
		_flag_refreshneeded = false;
		_lasttick = 0L;
		return "";
	}
}
