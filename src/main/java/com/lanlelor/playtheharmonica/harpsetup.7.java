package com.lanlelor.playtheharmonica;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class harpsetup extends Activity implements B4AActivity {
	public static harpsetup mostCurrent;
	public static BA processBA;
	public static boolean _task_end_adshow = false;

	// Shows the "about" dialog on a dimmed full-screen panel.
	public static String _lblabout_click() throws Exception {
		_click_effect(mostCurrent._lblabout);
		// The dialog panel is created once and reused on later clicks.
		if (!mostCurrent._pnldialog.IsInitialized()) {
			mostCurrent._pnldialog.Initialize(mostCurrent.activityBA, "pnldialog");
		}
		// Added to the activity only when it has no parent, so repeated clicks never attach it
		// twice.
		if (mostCurrent._pnldialog.getParent() == null) {
			mostCurrent._activity.AddView(mostCurrent._pnldialog.getObject(), 0, 0,
					Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
					Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
		}
		// Clears the previous "abt" layout so reopening the dialog does not stack a second copy.
		mostCurrent._pnldialog.RemoveAllViews();
		mostCurrent._pnldialog.setVisible(true);
		mostCurrent._pnldialog.setColor(Colors.ARGB(190, 0, 0, 0));
		// Elevation plus BringToFront keep the dimmed panel above the other views, including
		// elevated ones.
		mostCurrent._pnldialog.setElevation(Common.DipToCurrent(10));
		mostCurrent._pnldialog.BringToFront();
		mostCurrent._pnldialog.LoadLayout("abt", mostCurrent.activityBA);

		mostCurrent._aboutpanel1.setColor(Colors.RGB(96, 96, 96));
		// Height is 96 dip plus five 50 dip rows plus 4 dip, 350 dip in total.
		mostCurrent._aboutpanel1.setHeight(Common.DipToCurrent(96) + Common.DipToCurrent(50) * 5
				+ Common.DipToCurrent(4));
		// Center the about panel vertically.
		mostCurrent._aboutpanel1.setTop((int) (Common.PerYToCurrent(50.0F, mostCurrent.activityBA)
				- mostCurrent._aboutpanel1.getHeight() / 2.0));
		mostCurrent._btncancelhelp.setText(BA.ObjectToCharSequence(_text_close().getObject()));
		mostCurrent._btncancelhelp.setColor(0);
		mostCurrent._imageview1.setColor(0);
		// Uses the image view's size from the layout just loaded; true keeps the aspect ratio.
		mostCurrent._imageview1.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "harmonica.png",
				mostCurrent._imageview1.getWidth(), mostCurrent._imageview1.getHeight(), true).getObject());
		mostCurrent._label1.setColor(0);
		mostCurrent._label2.setColor(0);
		mostCurrent._label3.setColor(0);
		mostCurrent._label4.setColor(0);
		mostCurrent._label5.setColor(0);

		// Any language id other than "cn" falls back to the default strings; label5 is the same
		// for all languages.
		if (mostCurrent._starter._s_languageid.equals("cn")) {
			mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line1_cn));
			mostCurrent._label2.setText(BA.ObjectToCharSequence(
					mostCurrent._jn._about_version_cn + B4AApplication.getVersionName()));
			mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line3_cn));
			mostCurrent._label4.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line4_cn));
		} else {
			mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line1));
			mostCurrent._label2.setText(BA.ObjectToCharSequence(
					mostCurrent._jn._about_version + B4AApplication.getVersionName()));
			mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line3));
			mostCurrent._label4.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line4));
		}
		mostCurrent._label5.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line5));

		_fit_text_size(mostCurrent._label1, mostCurrent._label1.getText(), 10, 18);
		_fit_text_size(mostCurrent._label2, mostCurrent._label2.getText(), 10, 18);
		_fit_text_size(mostCurrent._label3, mostCurrent._label3.getText(), 10, 18);
		_fit_text_size(mostCurrent._label4, mostCurrent._label4.getText(), 10, 18);
		_fit_text_size(mostCurrent._label5, mostCurrent._label5.getText(), 10, 18);

		// Draw a dark gray separator line above each label.
		int left = Common.DipToCurrent(4);
		// Insets both ends by 4 dip so the lines stay clear of the panel edges.
		int right = mostCurrent._aboutpanel1.getWidth() - Common.DipToCurrent(4);
		CanvasWrapper canvas = new CanvasWrapper();
		canvas.Initialize(mostCurrent._aboutpanel1.getObject());
		// Label tops are only valid after LoadLayout, so the lines are drawn last.
		canvas.DrawLine(left, mostCurrent._label1.getTop(), right, mostCurrent._label1.getTop(), -12303292,
				Common.DipToCurrent(2));
		canvas.DrawLine(left, mostCurrent._label2.getTop(), right, mostCurrent._label2.getTop(), -12303292,
				Common.DipToCurrent(2));
		canvas.DrawLine(left, mostCurrent._label3.getTop(), right, mostCurrent._label3.getTop(), -12303292,
				Common.DipToCurrent(2));
		canvas.DrawLine(left, mostCurrent._label4.getTop(), right, mostCurrent._label4.getTop(), -12303292,
				Common.DipToCurrent(2));
		canvas.DrawLine(left, mostCurrent._label5.getTop(), right, mostCurrent._label5.getTop(), -12303292,
				Common.DipToCurrent(2));
		return "";
	}

	// Shows an ad first when it is due, otherwise leaves the activity directly.
	public static String _lblreturn_click() throws Exception {
		if (_ad_time_reached(DateTime.getNow())) {
			long now = DateTime.getNow();
			// The ad time is saved before showing, so the next check counts from this ad.
			mostCurrent._rsplsh._set_last_ad_time(mostCurrent.activityBA, now);
			_prepare_ad_show();
			// Set before show() so the flag is already true when the ad starts.
			_task_end_adshow = true;
			mostCurrent._interstitial.show();
		} else {
			_end_and_jump_activity();
		}
		return "";
	}

	public static void _lblsn_click() throws Exception {
		new ResumableSub_lblSN_Click(null).resume(processBA, null);
	}

	public static void _msgbox_result(int result) throws Exception {}
}
