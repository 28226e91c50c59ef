package com.lanlelor.playtheharmonica;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

public class harpsetup extends Activity implements B4AActivity {
    public static harpsetup mostCurrent;
    public static BA processBA;
    public static boolean _flag_harpchange = false;
    public static boolean _flag_harptunechange = false;
    public static byte _interad_stage = 0;
    BA activityBA;
    public main _main = null;

    // Shows the current harp type and tune; falls back to the first tune if the current one
    // is not available for the selected harp type.
    public static String _showharpselection() throws Exception {
        _flag_harpchange = false;
        _flag_harptunechange = false;
        // The sizes are read before the text is replaced and set again afterwards, so each label
        // keeps the size it had.
        float typeTextSize = mostCurrent._lblspnharptype.getTextSize();
        float tuneTextSize = mostCurrent._lblspnharptune.getTextSize();
        String typeLabel = "";
        // When no type name matches, the label stays empty and starter._int32_s_harpidindex keeps
        // its old value.
        int lastType = starter._s_harptypename.length - 1;
        for (int i = 0; i <= lastType; i++) {
            if (starter._s_harpid.equals(starter._s_harptypename[i])) {
                typeLabel = starter._s_harptypelabel[i];
                starter._int32_s_harpidindex = i;
                break;
            }
        }
        mostCurrent._lblspnharptype.setText(BA.ObjectToCharSequence(_text_dropdown(typeLabel).getObject()));
        mostCurrent._lblspnharptype.setTextSize(typeTextSize);
        String tuneListKey = starter._s_harpid + jn._file_tunelist;
        new List().Initialize();
        // The tune list is looked up under the harp id joined with jn._file_tunelist, so every
        // harp type needs its own entry in starter._tunelistmap.
        List tuneList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) starter._tunelistmap.Get(tuneListKey));
        // This holds the highest tune number, not the count. An empty list gives -1, so the copy
        // loop below does not run.
        starter._int32_harptuneno = tuneList.getSize() - 1;
        int lastTuneNo = starter._int32_harptuneno;
        for (int i = 0; i <= lastTuneNo; i++) {
            // starter._s_harptunename must have at least as many slots as the list has entries, or
            // this write goes past the end of the array.
            starter._s_harptunename[i] = BA.ObjectToString(tuneList.Get(i));
        }
        starter._int32_s_harptuneindex = 0;
        int lastTune = starter._s_harptunename.length - 1;
        boolean found = false;
        for (int i = 0; i <= lastTune; i++) {
            if (starter._s_harptune.equals(starter._s_harptunename[i])) {
                starter._int32_s_harptuneindex = i;
                found = true;
                break;
            }
        }
        // When the current tune is not offered for this harp type, the first name is taken and
        // applied. The play value is reset to 0.
        if (!found) {
            // This sets the flag on kaipin. This class's own flag stays false from the reset at
            // the top.
            kaipin._flag_harptunechange = true;
            starter._int32_s_harptuneindex = 0;
            starter._s_harptune = starter._s_harptunename[0];
            starter._int32_s_songplaytunevalue = 0;
            zwmodule._applyharptune(mostCurrent.activityBA, starter._s_harptune);
        }
        mostCurrent._lblspnharptune.setText(BA.ObjectToCharSequence(_text_dropdown(starter._s_harptune).getObject()));
        mostCurrent._lblspnharptune.setTextSize(tuneTextSize);
        return "";
    }

    // Shows the serial number and, if set, the ad end time.
    public static String _updatesnlabel() throws Exception {
        StringBuilderWrapper wrapper = new StringBuilderWrapper();
        wrapper.Initialize();
        wrapper.Append(BA.ObjectToString(starter._lang_text.Get("sn"))).Append(" ");
        wrapper.Append(pid._getserialnumber(mostCurrent.activityBA));
        if (qx._ads_time > 0L) {
            wrapper.Append(" ");
            wrapper.Append(BA.ObjectToString(starter._lang_text.Get("adend")));
            wrapper.Append(_formatdatetime(qx._ads_time));
        }
        // The label is refitted only when its text has changed.
        if (!wrapper.ToString().equals(mostCurrent._lblsn.getText())) {
            // The text is fitted to a size between 12 and 18.
            _settextandfit(mostCurrent._lblsn, wrapper.ToString(), 12, 18);
        }
        return "";
    }

    public static String _interad_setstage16() throws Exception {
        // The stages are bit flags that build up. After stages 1 and 16 the value is 17. Nothing
        // here clears them.
        _interad_stage = (byte) Bit.Or(_interad_stage, 16);
        return "";
    }

    public static String _interad_setstage1() throws Exception {
        _interad_stage = (byte) Bit.Or(_interad_stage, 1);
        return "";
    }

    public static String _interad_setstage2() throws Exception {
        _interad_stage = (byte) Bit.Or(_interad_stage, 2);
        return "";
    }

    public static void _shakelabeltextcolor(LabelWrapper wrapper) throws Exception {
        // This returns when the resumable sub first waits, so the caller carries on while the
        // colour effect runs.
        new ResumableSub_ShakeLabelTextColor(null, wrapper).resume(processBA, null);
    }

    // Label text with a drop-down arrow in front of it.
    public static CSBuilder _text_dropdown(String s) throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Append(BA.ObjectToCharSequence("  ")).PopAll();
        builder.Color(-1).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61560))).PopAll();
        builder.Append(BA.ObjectToCharSequence("  ")).PopAll();
        builder.Color(-1).Append(BA.ObjectToCharSequence(s)).PopAll();
        builder.Append(BA.ObjectToCharSequence("  ")).PopAll();
        return builder;
    }

    public static String _tasktimer_initial() throws Exception {
        Timer timer = main._tasktimer;
        // The event prefix "TimerTask" ties the ticks to a TimerTask_Tick handler. The timer
        // starts out disabled.
        timer.Initialize(processBA, "TimerTask", main._tasktimer_interval);
        main._tasktimer.setEnabled(false);
        return "";
    }

    public static String _tasktimer_start(long l) throws Exception {
        if (!main._tasktimer.IsInitialized()) {
            _tasktimer_initial();
        }
        // A zero or negative interval falls back to the default interval.
        if (l <= 0L) {
            l = main._tasktimer_interval;
        }
        main._tasktimer.setInterval(l);
        if (!main._tasktimer.getEnabled()) {
            main._tasktimer.setEnabled(true);
        }
        return "";
    }

    public static String _tasktimer_stop() throws Exception {
        // This does nothing if the timer was never initialized or is already off.
        if (main._tasktimer.IsInitialized()) {
            if (main._tasktimer.getEnabled()) {
                main._tasktimer.setEnabled(false);
            }
        }
        return "";
    }

    public static CSBuilder _text_close() throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        CSBuilder builder2 = builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22);
        builder2.Color(Colors.RGB(127, 255, 212)).Append(BA.ObjectToCharSequence(Common.Chr(61453))).PopAll();
        return builder;
    }

    public static CSBuilder _text_close_black() throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        CSBuilder builder2 = builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22);
        builder2.Color(-16777216).Append(BA.ObjectToCharSequence(Common.Chr(61453))).PopAll();
        return builder;
    }

    public static CSBuilder _text_down() throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22).Color(-8388652)
                .Append(BA.ObjectToCharSequence(Common.Chr(61560))).PopAll();
        return builder;
    }

    public static CSBuilder _text_left() throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        CSBuilder builder2 = builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22);
        builder2.Color(-1).Append(BA.ObjectToCharSequence(Common.Chr(61523))).PopAll();
        return builder;
    }

    public static CSBuilder _text_right() throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        CSBuilder builder2 = builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22);
        builder2.Color(-1).Append(BA.ObjectToCharSequence(Common.Chr(61524))).PopAll();
        return builder;
    }

    // Formats a tick value as "  yyyy/MM/dd HH:mm  ".
    public static String _formatdatetime(long l) throws Exception {
        int year = DateTime.GetYear(l);
        int month = DateTime.GetMonth(l);
        int day = DateTime.GetDayOfMonth(l);
        int hour = DateTime.GetHour(l);
        int minute = DateTime.GetMinute(l);
        StringBuilderWrapper wrapper = new StringBuilderWrapper();
        wrapper.Initialize();
        // The two leading and trailing spaces set the value apart from the label text it follows.
        wrapper.Append("  ");
        wrapper.Append(BA.NumberToString(year)).Append("/");
        // Month, day, hour and minute are zero-padded to two digits, so minute 5 gives "05". The
        // year is not padded.
        if (month < 10) {
            wrapper.Append("0").Append(BA.NumberToString(month)).Append("/");
        } else {
            wrapper.Append(BA.NumberToString(month)).Append("/");
        }
        if (day < 10) {
            wrapper.Append("0").Append(BA.NumberToString(day)).Append(" ");
        } else {
            wrapper.Append(BA.NumberToString(day)).Append(" ");
        }
        if (hour < 10) {
            wrapper.Append("0").Append(BA.NumberToString(hour)).Append(":");
        } else {
            wrapper.Append(BA.NumberToString(hour)).Append(":");
        }
        if (minute < 10) {
            wrapper.Append("0").Append(BA.NumberToString(minute));
        } else {
            wrapper.Append(BA.NumberToString(minute));
        }
        wrapper.Append("  ");
        return wrapper.ToString();
    }
}
