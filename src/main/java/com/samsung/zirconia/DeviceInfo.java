/*
 * Collects phone identifiers once, in the constructor: a device id, subscriber id, line number and
 * build product name. The device id is the telephony id when the device has a phone radio or when
 * that id is all zeros, which marks it as an emulator. Without a radio, the id falls back to the
 * ro.serialno system property and then to a string of fifteen zeros. Getters return empty strings
 * in place of nulls.
 */
package com.samsung.zirconia;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

import reflection.ReflectInvoker;

class DeviceInfo {
	private String deviceId = null;
	private String subscriberId = null;
	private String line1Number = null;
	private String product  = null;
	private boolean emulator = false;
	//get information
	public DeviceInfo(Activity activity) {
		Context ctx = activity.getApplicationContext();
		TelephonyManager tm = (TelephonyManager)
		ctx.getSystemService(Context.TELEPHONY_SERVICE);
		String originImei = tm.getDeviceId();
		String serialno = getSystemProperty(ctx, "ro.serialno","Unknown");
		subscriberId = tm.getSubscriberId();
		line1Number = tm.getLine1Number();
		product = Build.PRODUCT;
		
		if(originImei!=null && originImei.compareTo("000000000000000")==0) {
            emulator = true;
        }else {
            emulator = false;
        }
		
		if (emulator || tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
			deviceId = originImei;
		} else {
			if (serialno!=null && !serialno.equals("Unknown")){
				deviceId = serialno;
			} else {
				deviceId = "000000000000000";
			}
		}
	}
	/*******************反射getSystemProperties函数**************/
	private static String getSystemProperty(Context ctx, String key, String defStr) {
		Class<?> spClz = null;
		try {
			spClz = ctx.getClassLoader().loadClass("android.os.SystemProperties");
			Method method = spClz.getMethod("get", new Class[] {String.class, String.class});
			// Calls the hidden SystemProperties.get(key, default), found by reflection. Any
			// exception returns defStr.
			String stVal = (String)ReflectInvoker.invoke(method, spClz, new Object[] {new String(key), new String(defStr)});
			return stVal;
		} catch (IllegalArgumentException e) {
				return defStr;
		} catch (Exception e) {
				return defStr;
		}
	}
	
	public String getDeviceId() {
		return (null==deviceId?"":deviceId);
	}
	public String getSubscriberId() {
		return (null==subscriberId?"":subscriberId);
	}
	public String getProduct() {
		return (null==product?"":product);
	}
	public String getLine1Number() {
		return (null==line1Number?"":line1Number);
	}
	public boolean isEmulator() {
		return emulator;
	}

}
