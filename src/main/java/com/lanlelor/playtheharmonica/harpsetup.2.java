package com.lanlelor.playtheharmonica;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Settings screen where each setting is picked from a spinner panel. The static _flag_* fields
 * record which settings changed. This class only sets them and never clears them.
 */
public class harpsetup extends Activity implements B4AActivity {
    public static harpsetup mostCurrent;
    public static boolean _flag_samemodechange = false;
    public static boolean _flag_musictypechange = false;
    public static boolean _flag_hinttypechange = false;
    public static boolean _flag_hintstylechange = false;
    public static boolean _flag_colorchange = false;
    public static int _spinnertype = 0;
    /**
     * Index of the item chosen in the open spinner. It is used directly as an index into the name
     * and label arrays of the matching setting, so it must be in range for that setting's arrays.
     */
    public static int _spn_preitemindex = 0;
    BA activityBA;

    /** Closes the open spinner and applies the chosen item to the setting that belongs to the spinner type. */
    public static String _btnok_click() throws Exception {
        // The panel is taken down before the switch, so it closes even for an unknown spinner
        // type.
        mostCurrent._spinnerpanel.RemoveView();
        mostCurrent._spinnerpanel.setVisible(false);
        mostCurrent._activity.Invalidate();
        // _spinnertype picks the setting to update. Only 1 to 9 are handled; any other value is
        // just logged.
        switch (_spinnertype) {
            case 1: // harp type
                {
                    // Picking the item that is already current does nothing: nothing is saved, no
                    // flag is set and no label changes.
                    if (mostCurrent._starter._int32_s_harpidindex != _spn_preitemindex) {
                        mostCurrent._starter._flag_harpchange_kaipin = true;
                        mostCurrent._starter._int32_s_harpidindex = _spn_preitemindex;
                        // The stored id is the entry in the name array at the chosen index. The
                        // label array at the same index gives the text shown.
                        mostCurrent._starter._s_harpid = mostCurrent._starter._s_harptypename[mostCurrent._starter._int32_s_harpidindex];
                        mostCurrent._zwmodule._saveharpid(mostCurrent.activityBA, mostCurrent._starter._s_harpid);
                        mostCurrent._lblspnharptype.setText(BA.ObjectToCharSequence(_getlanglabel(mostCurrent._starter._s_harptypelabel[mostCurrent._starter._int32_s_harpidindex])
                                .getObject()));
                        // reload the tune names of the new harp type
                        String tuneListKey = mostCurrent._starter._s_harpid + mostCurrent._jnmodule._file_tunelist;
                        List tuneList = new List();
                        tuneList.Initialize();
                        tuneList = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) mostCurrent._starter._tunelists.Get(tuneListKey));
                        // This stores the last valid index, not the count. For example, 12 tunes
                        // give 11. An empty list gives -1, so both loops below are skipped.
                        mostCurrent._starter._int32_harptuneno = tuneList.getSize() - 1;
                        int lastTune = mostCurrent._starter._int32_harptuneno;
                        for (int i = 0; i <= lastTune; i++) {
                            // Only entries 0..lastTune are overwritten. Later entries keep values
                            // from the previous harp type, so readers must stop at
                            // _int32_harptuneno.
                            mostCurrent._starter._s_harptunename[i] = BA.ObjectToString(tuneList.Get(i));
                        }
                        // keep the current tune if the new harp type has it, else fall back to the first one
                        lastTune = mostCurrent._starter._int32_harptuneno;
                        boolean tuneFound = false;
                        for (int i = 0; i <= lastTune; i++) {
                            // Tunes are matched by name, because the same tune can sit at a
                            // different index on the new harp type. The loop does not break, so
                            // with duplicate names the last match wins.
                            if (mostCurrent._starter._s_harptune.equals(mostCurrent._starter._s_harptunename[i])) {
                                mostCurrent._starter._int32_s_harptuneindex = i;
                                tuneFound = true;
                            }
                        }
                        // The fallback is saved and flagged like a manual tune change, so the
                        // other activity reloads it.
                        if (!tuneFound) {
                            mostCurrent._kaipinactivity._flag_harptunechange = true;
                            mostCurrent._starter._int32_s_harptuneindex = 0;
                            mostCurrent._starter._s_harptune = mostCurrent._starter._s_harptunename[mostCurrent._starter._int32_s_harptuneindex];
                            mostCurrent._zwmodule._saveharptune(mostCurrent.activityBA, mostCurrent._starter._s_harptune);
                            mostCurrent._lblspnharptune.setText(BA.ObjectToCharSequence(_getlanglabel(mostCurrent._starter._s_harptune)
                                    .getObject()));
                        }
                        // This is reset whenever the harp type changes, even when the current tune
                        // was kept.
                        mostCurrent._starter._int32_s_songplaytunevalue = 0;
                    }
                    break;
                }
            case 2: // harp tune
                {
                    if (mostCurrent._starter._int32_s_harptuneindex != _spn_preitemindex) {
                        mostCurrent._kaipinactivity._flag_harptunechange = true;
                        mostCurrent._starter._int32_s_harptuneindex = _spn_preitemindex;
                        mostCurrent._starter._s_harptune = mostCurrent._starter._s_harptunename[mostCurrent._starter._int32_s_harptuneindex];
                        mostCurrent._zwmodule._saveharptune(mostCurrent.activityBA, mostCurrent._starter._s_harptune);
                        mostCurrent._lblspnharptune.setText(BA.ObjectToCharSequence(_getlanglabel(mostCurrent._starter._s_harptune)
                                .getObject()));
                        // A tune change resets this in the same way as a harp type change.
                        mostCurrent._starter._int32_s_songplaytunevalue = 0;
                    }
                    break;
                }
            case 3: // same mode
                {
                    if (mostCurrent._starter._int32_s_harpsamemodeidindex != _spn_preitemindex) {
                        _flag_samemodechange = true;
                        mostCurrent._starter._int32_s_harpsamemodeidindex = _spn_preitemindex;
                        mostCurrent._starter._s_harpsamemodeid = mostCurrent._starter._s_harpsamemodename[mostCurrent._starter._int32_s_harpsamemodeidindex];
                        mostCurrent._zwmodule._savesamemodeid(mostCurrent.activityBA, mostCurrent._starter._s_harpsamemodeid);
                        mostCurrent._lblspnsamemode.setText(BA.ObjectToCharSequence(_getlanglabel(mostCurrent._starter._s_harpsamemodelabel[mostCurrent._starter._int32_s_harpsamemodeidindex])
                                .getObject()));
                    }
                    break;
                }
            case 4: // music type
                {
                    if (mostCurrent._starter._int32_s_harpmusictypeidindex != _spn_preitemindex) {
                        _flag_musictypechange = true;
                        mostCurrent._starter._int32_s_harpmusictypeidindex = _spn_preitemindex;
                        mostCurrent._starter._s_harpmusictypeid = mostCurrent._starter._s_harpmusictypename[mostCurrent._starter._int32_s_harpmusictypeidindex];
                        mostCurrent._zwmodule._savemusictypeid(mostCurrent.activityBA, mostCurrent._starter._s_harpmusictypeid);
                        mostCurrent._lblspnmusictype.setText(BA.ObjectToCharSequence(_getlanglabel(mostCurrent._starter._s_harpmusictypelabel[mostCurrent._starter._int32_s_harpmusictypeidindex])
                                .getObject()));
                    }
                    break;
                }
            case 5: // hint type
                {
                    if (mostCurrent._starter._int32_s_harphinttypeidindex != _spn_preitemindex) {
                        _flag_hinttypechange = true;
                        mostCurrent._starter._int32_s_harphinttypeidindex = _spn_preitemindex;
                        mostCurrent._starter._s_harphinttypeid = mostCurrent._starter._s_harphinttypename[mostCurrent._starter._int32_s_harphinttypeidindex];
                        mostCurrent._zwmodule._savehinttypeid(mostCurrent.activityBA, mostCurrent._starter._s_harphinttypeid);
                        mostCurrent._lblspnhinttype.setText(BA.ObjectToCharSequence(_getlanglabel(mostCurrent._starter._s_harphinttypelabel[mostCurrent._starter._int32_s_harphinttypeidindex])
                                .getObject()));
                    }
                    break;
                }
            case 6: // hint style
                {
                    if (mostCurrent._starter._int32_s_harphintstyleidindex != _spn_preitemindex) {
                        _flag_hintstylechange = true;
                        mostCurrent._starter._int32_s_harphintstyleidindex = _spn_preitemindex;
                        mostCurrent._starter._s_harphintstyleid = mostCurrent._starter._s_harphintstylename[mostCurrent._starter._int32_s_harphintstyleidindex];
                        mostCurrent._zwmodule._savehintstyleid(mostCurrent.activityBA, mostCurrent._starter._s_harphintstyleid);
                        mostCurrent._lblspnhintstyle.setText(BA.ObjectToCharSequence(_getlanglabel(mostCurrent._starter._s_harphintstylelabel[mostCurrent._starter._int32_s_harphintstyleidindex])
                                .getObject()));
                    }
                    break;
                }
            case 7: // blow color
                {
                    if (mostCurrent._starter._int32_blowcolorindex != _spn_preitemindex) {
                        _flag_colorchange = true;
                        mostCurrent._starter._int32_blowcolorindex = _spn_preitemindex;
                        // The name array holds hex color strings. The hex form is saved, and the
                        // converted RGB value is cached and also used to tint the label.
                        mostCurrent._starter._s_blowcolorhex = mostCurrent._starter._s_blowcolorname[mostCurrent._starter._int32_blowcolorindex];
                        mostCurrent._zwmodule._saveblowcolor(mostCurrent.activityBA, mostCurrent._starter._s_blowcolorhex);
                        mostCurrent._starter._blowcolorrgb = mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA, mostCurrent._starter._s_blowcolorhex);
                        mostCurrent._lblspnblowcolor.setText(BA.ObjectToCharSequence(_getlanglabel(mostCurrent._starter._s_blowcolorlabel[mostCurrent._starter._int32_blowcolorindex])
                                .getObject()));
                        mostCurrent._lblspnblowcolor.setColor(mostCurrent._starter._blowcolorrgb);
                    }
                    break;
                }
            case 8: // draw color
                {
                    if (mostCurrent._starter._int32_drawcolorindex != _spn_preitemindex) {
                        // Blow and draw color changes share one flag.
                        _flag_colorchange = true;
                        mostCurrent._starter._int32_drawcolorindex = _spn_preitemindex;
                        mostCurrent._starter._s_drawcolorhex = mostCurrent._starter._s_drawcolorname[mostCurrent._starter._int32_drawcolorindex];
                        mostCurrent._zwmodule._savedrawcolor(mostCurrent.activityBA, mostCurrent._starter._s_drawcolorhex);
                        mostCurrent._starter._drawcolorrgb = mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA, mostCurrent._starter._s_drawcolorhex);
                        mostCurrent._lblspndrawcolor.setText(BA.ObjectToCharSequence(_getlanglabel(mostCurrent._starter._s_drawcolorlabel[mostCurrent._starter._int32_drawcolorindex])
                                .getObject()));
                        mostCurrent._lblspndrawcolor.setColor(mostCurrent._starter._drawcolorrgb);
                    }
                    break;
                }
            case 9: // language
                {
                    // Language is the only setting here that raises no flag of this class. Instead
                    // it marks the other screens and modules so they can refresh.
                    if (mostCurrent._starter._int32_s_languageidindex != _spn_preitemindex) {
                        mostCurrent._starter._int32_s_languageidindex = _spn_preitemindex;
                        mostCurrent._starter._s_languageid = mostCurrent._starter._s_languagename[mostCurrent._starter._int32_s_languageidindex];
                        mostCurrent._zwmodule._savelanguageid(mostCurrent.activityBA, mostCurrent._starter._s_languageid);
                        mostCurrent._lblspnlanguage.setText(BA.ObjectToCharSequence(_getlanglabel(mostCurrent._starter._s_languagelabel[mostCurrent._starter._int32_s_languageidindex])
                                .getObject()));
                        _updatelanguagetexts();
                        _updatelanguagelists();
                        // tell the other screens that the language changed
                        mostCurrent._kaipinactivity._flag_languagechange = true;
                        mostCurrent._harpmusicxlistmodule._flag_languagechange = true;
                        mostCurrent._harpinstrumentmodule._flag_languagechange = true;
                        mostCurrent._shopmodule._flag_languagechange = true;
                        mostCurrent._helpdocmodule._flag_languagechange = true;
                        // The language table is reloaded before _languagechange_label runs, so
                        // that call sees the new language.
                        mostCurrent._starter._languagetable = mostCurrent._hxmodule._loadlanguagetable(mostCurrent.activityBA,
                                mostCurrent._starter._flag_languagemode, mostCurrent._starter._s_languageid);
                        _languagechange_label();
                    }
                    break;
                }
            default:
                Common.LogImpl("042074268", "spntype error", 0);
                break;
        }
        // Always returns an empty string.
        return "";
    }
}
