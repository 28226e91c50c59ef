package com.lanlelor.playtheharmonica;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;

public class harpsetup extends Activity implements B4AActivity{
	public static  harpsetup mostCurrent;

	public static BA processBA;
	
	public static long _ad_receive_time=0l;
 
	public static boolean _task_end_adshow=false;
	 
	public static boolean _flag_ad_close=false;
	 
	public static String _languagechange_label() throws Exception{
        _reloadTexts();
        _applyFonts();
        _applyColors();
        _applyMargins();
        _applyTitles();
        _applyHints();
        _applyBadges();
        _applyIcons();
        return "";
}
	public static boolean adOpened = false;

public static String _styleLabel(LabelWrapper lbl, int brdColor, int fillColor, int textColor) throws Exception{
ColorDrawable cd = new ColorDrawable();
 //(fillColor, 圆角, 描边宽, 描边颜色)
 cd.Initialize2(fillColor,
 Common.DipToCurrent(4), // 圆角半径
 Common.DipToCurrent(2), // 描边宽度
 brdColor // 描边颜色
 );
 lbl.setBackground(cd.getObject());
 // 文字颜色
 lbl.setTextColor(textColor);
   return "";
}
     public static boolean adLeftApp = false;  // 广告是否已引导用户离开应用
     public static long adCloseTime = 0L;     // 关闭时间戳

 

	/**
	 * Orientation is unlocked and the task timer restarts only when _task_end_adshow is set. The
	 * close time and flag are recorded on every close.
	 */
	public static String _intstl1_onadclosed() throws Exception{
		if (_task_end_adshow) {
		    // -1 releases any fixed screen orientation.
		    Phone.SetScreenOrientation(processBA, -1);
		    _tasktimer_start(main.splashState);
		}
		adOpened = false;																							   
 adCloseTime = DateTime.getNow(); 
    _flag_ad_close = true;
 return "";
}
	/**
	 * Exposure and opened both set adOpened; only the closed event clears it.
	 */
	public static String _intstl1_onadexposure() throws Exception{
		  adOpened = true;
	return "";
}
	public static String _intstl1_onadleftapplication() throws Exception{
		adLeftApp=true;
return "";
}
	public static String _intstl1_onadopened() throws Exception{
		adOpened = true;
	return "";
}

	/**
	 * Both this and the video-cached event stamp the receive time, so either one marks the ad as
	 * received.
	 */
	public static String _intstl1_onadreceive() throws Exception{
		_stampadtime();
 _ad_receive_time=DateTime.getNow();
	return "";
}
	public static String _intstl1_onnoad(int errorCode, String ErrorMessage) throws Exception{
		
	// The no-ad mark is now plus the value qqaderr returns for this error code. The flow then
	// continues without the ad.
	rsplsh._setnoad(mostCurrent.activityBA, DateTime.getNow() + qqaderr._err_noad(mostCurrent.activityBA, errorCode, ErrorMessage));
	  
					_continueAfterAdFailure();
					
	return "";
}
	public static String _intstl1_onvideocached() throws Exception{
		_stampadtime();
    _ad_receive_time=DateTime.getNow();
	return "";
}
	public static String _intstl1_onvideocomplete() throws Exception{
return "";
}
	public static String _intstl1_onvideoerror(int i, String s) throws Exception{
	return "";
}
	public static String _intstl1_onvideoinit() throws Exception{
	return "";
}
	public static String _intstl1_onvideoloading() throws Exception{
		return "";
}
	public static boolean pendingVideoClose = false;
	// 视频广告页面是否已打开
	public static boolean adFlag = false;
	
	public static String _intstl1_onvideopageclose() throws Exception{
				   pendingVideoClose = true;
	return "";
}
	public static String _intstl1_onvideopageopen() throws Exception{
				 adFlag=true;
   
	return "";
}
	/**
	 * A page close only sets pendingVideoClose, and the next pause or start event closes
	 * mainActivity. The flag is cleared before closing, so a second event does not close it again.
	 */
	public static String _intstl1_onvideopause() throws Exception{
		if (pendingVideoClose) {
			pendingVideoClose = false;
			mostCurrent.mainActivity.close();
		}
	return "";
}
	public static String _intstl1_onvideoready(long l) throws Exception{
return "";
}
	public static String _intstl1_onvideostart() throws Exception{
		if (pendingVideoClose) {
			pendingVideoClose = false;
			mostCurrent.mainActivity.close();
		}
	return "";
}
	}
