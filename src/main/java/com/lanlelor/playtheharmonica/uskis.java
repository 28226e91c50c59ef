/*
 * Keeps user signs for songs in memory as a nested map (song id, then sign id, then a map holding
 * a text and a color under TEXT_KEY and COLOR_KEY) and persists it as JSON in a file in the
 * internal directory. The key for reading and writing the file is pid._getserial followed by the
 * Base64 form of the app's first install time. _process_globals must run first; each accessor then
 * checks isInitialized and, if needed, calls _initialize, which creates and saves a new map or
 * loads the existing file. putSongSign, removeSongSign and removeSignEntry change only the
 * in-memory map, so persisting them takes a later saveSongSignFile call.
 */
package com.lanlelor.playtheharmonica;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.packageutils.PackageUtils;

public class uskis
{
	private static uskis instance = new uskis();

	/**
	 * Song id to sign map; it stays an uninitialized wrapper until _initialize creates or loads
	 * its contents.
	 */
	public static Map _song_sign_map = null;
	/**
	 * Set by createSongSignFile and loadSongSignFile, and cleared by _process_globals;
	 * isInitialized also requires the map wrapper to be initialized.
	 */
	public static boolean initialized = false;
	public static String _song_sign_file = "";
	public static String ROOT_KEY = "";
	public static String TEXT_KEY = "";
	public static String COLOR_KEY = "";
	public Common __c = null;
	public main _main = null;
	public kaipin _kaipin = null;
	public harpsetup _harpsetup = null;
	public starter _starter = null;
	public harpinstrument _harpinstrument = null;
	public jn _jn = null;
	public shop _shop = null;
	public harpmusicxlist _harpmusicxlist = null;
	public pr _pr = null;
	public helpdoc _helpdoc = null;
	public hx _hx = null;
	public jm _jm = null;
	public mdp _mdp = null;
	public mph _mph = null;
	public pid _pid = null;
	public qqaderr _qqaderr = null;
	public qx _qx = null;
	public rsplsh _rsplsh = null;
	public zwmodule _zwmodule = null;
	public httputils2service _httputils2service = null;
	
	/**
	 * Handles three cases: an unknown song gets a new sign map holding one entry; a known song
	 * without signId gets the entry added; an existing entry has its text and color overwritten.
	 * Returns an empty string in all cases.
	 */
	public static String putSongSign(BA ba, String songId, String signId, String signText, String signColor) throws Exception
	{
		if (!isInitialized(ba))
			_initialize(ba);
		
		Map dataMap;
		
		if (_song_sign_map.ContainsKey(songId) == false)
		{
			dataMap = new Map();
			dataMap.Initialize();
			dataMap.Put(TEXT_KEY,  signText);
			dataMap.Put(COLOR_KEY, signColor);
			
			Map signMap = new Map();
			signMap.Initialize();
			signMap.Put(signId, dataMap.getObject());
			
			_song_sign_map.Put(songId, signMap.getObject());
		}
		else
		{
			Map signMap = new Map();
			signMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _song_sign_map.Get(songId));
			if (!signMap.ContainsKey(signId))
			{
				dataMap = new Map();
				dataMap.Initialize();
				dataMap.Put(TEXT_KEY,  signText);
				dataMap.Put(COLOR_KEY, signColor);
				
				signMap.Put(signId, dataMap.getObject());
			}
			else
			{
				dataMap = new Map();
				dataMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) signMap.Get(signId));
				
				dataMap.Put(TEXT_KEY,  signText);
				dataMap.Put(COLOR_KEY, signColor);
			}
		}
		
		return "";
	}
	
	public static String getInstallTimeKey(BA ba) throws Exception
	{
		// The first install time stays the same for this install, so every load and save derives
		// the same key from it.
		long installTime = kaipin._pkgutils.GetPackageInfo(PackageUtils.GetMyPackageName(), 21583).getFirstInstallTime();
		byte[] timeBytes = longToBytes(ba, installTime);
		Base64 b64 = new Base64();
		String installTimeKey = b64.EncodeBtoS(timeBytes, 0, timeBytes.length);
		return installTimeKey;
	}
	
	// Splits the value into 8 bytes, highest first; negative values are stored as the complement of (-value - 1)
	public static byte[] longToBytes(BA ba, long input) throws Exception
	{
		byte llBytes[] = new byte[8];
		long l2[] = new long[8];
				
		if (input > 0)
		{  
			// Each step divides the remainder by the next lower power of 256 to get one byte, then
			// subtracts that byte's share. For example, 258 gives bytes 0 to 5 as 0, byte 6 as
			// (int)(258 / 256.0) = 1, remainder 2, and byte 7 as 2.
			llBytes[0] = (byte)(int)(input / (256.0 * 256 * 256 * 256 * 256 * 256 * 256));
			l2[0] = (input - ((long)llBytes[0] * 256L * 256L * 256L * 256L * 256L * 256L * 256L));
			llBytes[1] = (byte)(int)(l2[0] / (256.0 * 256 * 256 * 256 * 256 * 256));
			l2[1] = l2[0] - ((long)llBytes[1] * 256L * 256L * 256L * 256L * 256L * 256L);
			llBytes[2] = (byte)(int)(l2[1] / (256.0 * 256 * 256 * 256 * 256));
			l2[2] = l2[1] - ((long)llBytes[2] * 256L * 256L * 256L * 256L * 256L);
			llBytes[3] = (byte)(int)(l2[2] / (256.0 * 256 * 256 * 256));
			l2[3] = l2[2] - ((long)llBytes[3] * 256L * 256L * 256L * 256L);

			llBytes[4] = (byte)(int)(l2[3] / (256.0 * 256 * 256));
			l2[4] = l2[3] - ((long)llBytes[4] * 256L * 256L * 256L);
			llBytes[5] = (byte)(int)(l2[4] / (256.0 * 256));
			l2[5] = l2[4] - ((long)llBytes[5] * 256L * 256L);
			llBytes[6] = (byte)(int)(l2[5] / (256.0));
			l2[6] = l2[5] - ((long)llBytes[6] * 256L);
			llBytes[7] = (byte)(int)(l2[6]); 
		}
		else if (input == 0)
			 for (int ii = 0; ii <= 7; ii++)
		{
			llBytes[ii] = 0;
		}
		    else
		    {
		    	// For input -258, r1 is 257, so the bytes come out as 0, ..., 0, 1, 1; inverting
		    	// each byte below turns them into 0xFF, ..., 0xFF, 0xFE, 0xFE.
		    	long r1 = ((-1 * input) - 1);
		    	llBytes[0] = (byte)(int)(r1 / (256.0 * 256 * 256 * 256 * 256 * 256 * 256));
		    	l2[0] = (r1 - ((long)llBytes[0] * 256L * 256L * 256L * 256L * 256L * 256L * 256L));
				llBytes[1] = (byte)(int)(l2[0] / (256.0 * 256 * 256 * 256 * 256 * 256));
				l2[1] = l2[0] - ((long)llBytes[1] * 256L * 256L * 256L * 256L * 256L * 256L);
				llBytes[2] = (byte)(int)(l2[1] / (256.0 * 256 * 256 * 256 * 256));
				l2[2] = l2[1] - ((long)llBytes[2] * 256L * 256L * 256L * 256L * 256L);
				llBytes[3] = (byte)(int)(l2[2] / (256.0 * 256 * 256 * 256));
				l2[3] = l2[2] - ((long)llBytes[3] * 256L * 256L * 256L * 256L);

				llBytes[4] = (byte)(int)(l2[3] / (256.0 * 256 * 256));
				l2[4] = l2[3] - ((long)llBytes[4] * 256L * 256L * 256L);
				llBytes[5] = (byte)(int)(l2[4] / (256.0 * 256));
				l2[5] = l2[4] - ((long)llBytes[5] * 256L * 256L);
				llBytes[6] = (byte)(int)(l2[5] / (256.0));
				l2[6] = l2[5] - ((long)llBytes[6] * 256L);
				llBytes[7] = (byte)(int)(l2[6]); 
		    	
				for (int ii = 0; ii <= 7; ii++)
				{
					llBytes[ii] = (byte) Bit.Not(llBytes[ii]);
				}
				
		    }
		return llBytes;
	}
	
	/**
	 * Keeps only the songs whose ids appear in songIds and have an entry; song ids that have no
	 * entry are skipped, and a repeated id just replaces the same key. With an empty list nothing
	 * is removed. For example, a map with A, B and C and the list [A, C, D] keeps {A, C}.
	 */
	public static String filterSongSigns(BA ba, List songIds) throws Exception
	{
		if (!isInitialized(ba))
			_initialize(ba);
		
		if (songIds.getSize() > 0)
		{
			Map keptSigns = new Map();
			keptSigns.Initialize();
			
			int limit = songIds.getSize() - 1;
			for (int ii = 0; ii <= limit; ii++)
			{
				String _sid = BA.ObjectToString(songIds.Get(ii));
				if (_song_sign_map.ContainsKey(_sid))
				{
					Map signMap = new Map();
					signMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _song_sign_map.Get(_sid));
					keptSigns.Put(_sid, signMap.getObject());
				}
			}
			
			// The kept map holds only keys that exist in the current map, so a change in size
			// means at least one song was dropped; only then is the map replaced and the file
			// rewritten.
			if (_song_sign_map.getSize() != keptSigns.getSize())
			{
				_song_sign_map = keptSigns;
				saveSongSignFile(ba);
			}
		}
		
		return "";
	}
	
	public static String removeSongSign(BA ba, String songId) throws Exception
	{
		if (!isInitialized(ba))
			_initialize(ba);
		
		// Removes every sign of the song at once; removing an id that is not present does nothing.
		_song_sign_map.Remove(songId);
		
		return "";
	}
	
	public static String removeSignEntry(BA ba, String songId, String signId) throws Exception
	{
		if (!isInitialized(ba))
			_initialize(ba);
		
		if (_song_sign_map.ContainsKey(songId))
		{
			Map signMap = new Map();
			
			signMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _song_sign_map.Get(songId));
			signMap.Remove(signId);
		}
		
		return "";
	}
	
	public static Map getSongSignMap(BA ba) throws Exception
	{
		if (!isInitialized(ba))
			_initialize(ba);
		
		return _song_sign_map;
	}
	
	public static String getSongSignText(BA ba, String songId, String signId) throws Exception
	{
		if (!isInitialized(ba))
			_initialize(ba);
		
		String outStr = "";
		
		// A missing song and a missing sign both give the string form of Common.Null, so callers
		// cannot tell the two cases apart.
		if (!_song_sign_map.ContainsKey(songId))
			outStr = BA.ObjectToString(Common.Null);
		else
		{
			Map signMap = new Map();
			
			signMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _song_sign_map.Get(songId));
			if (!signMap.ContainsKey(signId))
				outStr = BA.ObjectToString(Common.Null);
			else
			{
				Map dataMap = new Map();
				
				dataMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) signMap.Get(signId));
				
				outStr = BA.ObjectToString(dataMap.Get(TEXT_KEY));
			}
		}
		
		return outStr;
	}
	
	public static String getSongSignColor(BA ba, String songId, String signId) throws Exception
	{
		if (!isInitialized(ba))
			_initialize(ba);
		
		String outStr = "";
		
		// Follows the same lookup path as getSongSignText but reads COLOR_KEY.
		if (!_song_sign_map.ContainsKey(songId))
			outStr = BA.ObjectToString(Common.Null);
		else
		{
			Map signMap = new Map();
			
			signMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _song_sign_map.Get(songId));
			if (!signMap.ContainsKey(signId))
				outStr = BA.ObjectToString(Common.Null);
			else
			{
				Map dataMap = new Map();
				
				dataMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) signMap.Get(signId));
				
				outStr = BA.ObjectToString(dataMap.Get(COLOR_KEY));
			}
		}
		
		return outStr;
	}
	
	/**
	 * Collects the text/color map stored under signId for every song that has that sign, in the
	 * order of the map's keys; the song ids themselves are not returned.
	 */
	public static List getSongSignsWith(BA ba, String signId) throws Exception
	{
		if (!isInitialized(ba))
			_initialize(ba);
		
		List part = new List();
		part.Initialize();
		
		BA.IterableList keysOfMap = _song_sign_map.Keys();
		int keyCount = keysOfMap.getSize();
		for (int ii = 0; ii < keyCount; ii++)
		{
			String songId = BA.ObjectToString( keysOfMap.Get(ii));
			
			Map signMap = new Map();
			signMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _song_sign_map.Get(songId));
			
			if (signMap.ContainsKey(signId))
			{
				Map dataMap = new Map();
				
				dataMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) signMap.Get(signId));
				part.Add(dataMap.getObject());
			}
		}
		
		return part;
	}
	
	public static String _initialize(BA ba) throws Exception
	{
		// A missing file means a first run: a placeholder map is built and written at once, so
		// later loads always find a file.
		if (false == File.Exists(File.getDirInternal(), _song_sign_file))
		{
			createSongSignFile(ba);
			saveSongSignFile(ba);
		}
		else
			loadSongSignFile(ba);
		
		return "";
	}
	
	/**
	 * Sets the flag before saveSongSignFile runs, so its isInitialized check passes and it does
	 * not call _initialize again. It writes no file itself; it only seeds the map with a single
	 * entry, keyed by the file name string, that holds a ROOT_KEY sign with empty text and color.
	 */
	public static String createSongSignFile(BA ba) throws Exception
	{
		initialized = true;
		
		Map dataMap = new Map();
		dataMap.Initialize();
		dataMap.Put(TEXT_KEY, "");
		dataMap.Put(COLOR_KEY, "");
		
		Map rootMap = new Map();
		rootMap.Initialize();
		rootMap.Put(ROOT_KEY, dataMap.getObject());
		
		_song_sign_map.Initialize();
		_song_sign_map.Put(_song_sign_file, rootMap.getObject());
		
		return "";
	}
	
	public static boolean isInitialized(BA ba) throws Exception
	{
		// Reads _song_sign_map, so _process_globals must already have assigned it.
		return (initialized == true && _song_sign_map.IsInitialized());
	}
	
	public static Object getObject()
	{
		// A code module has no instance object to return.
		throw new RuntimeException("Code module does not support this method.");
	}
	public static String _process_globals() throws Exception
	{
		// Starts with a fresh uninitialized map and a cleared flag, so the first accessor call
		// afterwards reloads or recreates the data.
		_song_sign_map = new Map();
		initialized = false;
		// The file name and the three JSON keys come from main.decodeWithAppKey; changing them
		// makes earlier files or entries unreachable.
		_song_sign_file = main.decodeWithAppKey(new byte[]{}, 741592);
		ROOT_KEY = main.decodeWithAppKey(new byte[]{}, 485542);
		TEXT_KEY = main.decodeWithAppKey(new byte[]{}, 445667);
		COLOR_KEY = main.decodeWithAppKey(new byte[]{}, 780694);
		
		return "";
	}
	
	public static String loadSongSignFile(BA ba) throws Exception
	{
		String serial = pid._getserial(ba);
		String installTimeKey = getInstallTimeKey(ba);
		// The key is built the same way as in saveSongSignFile; the two must stay the same for a
		// written file to be read back.
		String key = serial + installTimeKey;
		
		String jsonStr = jm.readEncryptedTextWithKey(ba, File.getDirInternal(), _song_sign_file, key);
		
		JSONParser jsParser = new JSONParser();
		jsParser.Initialize(jsonStr);
		_song_sign_map.Initialize();
		// The parsed root object replaces the map wrapper completely.
		_song_sign_map = jsParser.NextObject();
					
		// Set only after reading and parsing succeed; if either throws, the flag stays false and
		// the exception reaches the caller.
		initialized = true;
		
		return "";
	}
	
	public static String saveSongSignFile(BA ba) throws Exception
	{
		if (!isInitialized(ba))
			_initialize(ba);
		
		// Serializes the whole map each time, so the file is rewritten in full rather than updated
		// per entry.
		JSONParser.JSONGenerator jsGenerator = new JSONParser.JSONGenerator();
		jsGenerator.Initialize(_song_sign_map);
		String jsonStr = jsGenerator.ToString();
		
		String serial = pid._getserial(ba);
		String installTimeKey = getInstallTimeKey(ba);
		String key = serial + installTimeKey;
		
		jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), 
				_song_sign_file, jsonStr, key);
		
		return "";
	}
}
