/*
 * Turns stored traffic and network-time records into totals for a chosen period. It also shows the
 * current mobile network type as a status-bar notification, and it triggers the app's widgets and
 * background services through AlarmManager. The usage readers first take the date from
 * getCurrentDate. They then pick a DataStatStore or NetworkStatStore query from the days argument
 * and the firstDayForStatistic start day, sum the cursor rows, and close the cursor and the store.
 * updateNotification builds its icon and texts from the shared default preferences, with help from
 * getNetworkModePrefix and getMobileDataEnabled. checkDataLimit writes limitPercent and calls
 * updateNotification with type 3. Each schedule method and its cancel method must build
 * PendingIntents with the same request codes and targets, because AlarmManager cancels only an
 * alarm whose PendingIntent is equal.
 */
package app.sell;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import reflection.ReflectInvoker;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Has no fields, so every method reads its inputs from the Context, the default SharedPreferences,
 * the stores or the clock. Any instance is as good as another, and the public constructor needs no
 * setup before a call.
 */
public class NetworkUsageHelper {

    public NetworkUsageHelper() { }

    /**
     * Rounds half up to decimal places. It goes through Float.toString, so it rounds the decimal
     * digits Java prints for the float, not the float's exact binary value. For example, 1.005f
     * becomes BigDecimal("1.005") and rounds to 1.01 at two places. The exact binary value of
     * 1.005f lies just below 1.005 and would give 1.00. NaN and the infinities print as words that
     * BigDecimal rejects with NumberFormatException, which the callers here catch. The result is
     * converted back to float, so it is the nearest float to the rounded decimal.
     */
    public static float round(float d, int decimal) {
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimal, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    /**
     * Reads PrefAppColor and treats 0 as the unset marker, so a stored 0 and a missing key behave
     * the same and the result is never 0. When unset, it returns 1 on API levels below 11 and 2
     * from API 11 on. A stored non-zero value is returned as it is, with no range check. The
     * result is boxed, but getInt cannot return null, so callers can unbox it directly.
     */
    public Integer getAppColor(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        Integer appColor = settings.getInt("PrefAppColor", 0);

        if ( appColor == 0 ) {
            // Not set.
            if ( Build.VERSION.SDK_INT < 11 ) {
                appColor = 1;
            } else {
                appColor = 2;
            }
        }

        return appColor;
    }

    /**
     * Treats its input as megabytes, as the thresholds show, and picks the unit by strict
     * greater-than tests. Above 1,048,576 MB it shows whole TB, above 10,240 MB whole GB, above
     * 1,024 MB GB with one decimal, above 10 MB whole MB, and otherwise MB with one decimal or the
     * fixed label 0 MB. Any exception from round, such as one caused by a NaN input, is swallowed
     * and the method returns an empty string instead of a label.
     */
    public String formatSize(float f){
        try {
            String dataDiff = "";

            // Example: 3,145,728 MB divides to 3.0 and prints 3 TB. 1,048,577 MB gives about
            // 1.000001, which rounds to 1 and also prints 1 TB. The cast to long drops the
            // trailing .0 that Float.toString would otherwise add.
            if (f > (1024 * 1024)) {
                dataDiff = Long.toString((long) round((f / 1024 / 1024), 0)) + " TB";
            } else if (f > (10 * 1024)) {
                dataDiff = Long.toString((long) round((f / 1024), 0)) + " GB";
            } else if (f > 1024) {
                dataDiff = Float.toString(round((f / 1024), 1)) + " GB";
            } else if (f > 10) {
                dataDiff = Long.toString((long) round(f, 0)) + " MB";
            } else {
                // Values of 10 or less keep one decimal: 3.46 gives 3.5 MB, and exactly 10 gives
                // 10.0 MB. When rounding leaves 0.0 or less, as for 0.04 or any negative input,
                // the fixed 0 MB label is used, so neither 0.0 nor a negative figure is printed.
                if (round(f, 1) > 0) {
                    dataDiff = Float.toString(round(f, 1)) + " MB";
                } else {
                    dataDiff = "0 MB";
                }
            }
            return dataDiff;

        }catch(Exception e){return "";}
    }

    /**
     * Maps the numeric network type code used in this class to a short name: 0 gives N/A, and 1 to
     * 15 give the names in the chain below. The same numbering is the status preference in
     * updateNotification, whose titles pair 1 with GPRS, 8 with HSDPA and 13 with LTE. It is also
     * the type column that getUsageByType groups. Any code outside 0 to 15, negative ones
     * included, returns an empty name.
     */
    public String getNetworkTypeName(int type){
        String typeName = "";

        if     (type==0) {typeName="N/A";}
        else if(type==1) {typeName="GPRS";}
        else if(type==2) {typeName="EDGE";}
        else if(type==3) {typeName="UMTS";}
        else if(type==4) {typeName="CDMA";}
        else if(type==5) {typeName="EVDO0";}
        else if(type==6) {typeName="EVDOA";}
        else if(type==7) {typeName="1xRTT";}
        else if(type==8) {typeName="HSDPA";}
        else if(type==9) {typeName="HSUPA";}
        else if(type==10){typeName="HSPA";}
        else if(type==11){typeName="IDEN";}
        else if(type==12){typeName="EVDOB";}
        else if(type==13){typeName="LTE";}
        else if(type==14){typeName="EHRPD";}
        else if(type==15){typeName="HSPAP";}

        return typeName;

    }

    /**
     * Rebuilds the status notification from preferences and can also post a warning. First it
     * picks smallText, bigText, an image icon and a text icon from the stored status. Then it
     * posts or cancels the status notification under id 10. For any notifactionType other than 1
     * it posts a warning under id 11. Finally it stores the chosen icon and fires both status
     * widgets. Every failure, including an icon index outside its array, is caught and logged, so
     * the rest of that call is skipped and nothing reaches the caller.
     */
    public void updateNotification(Context context, int notifactionType){
        try {
            // 1 - status notification only
            // 2 - lost signal warning
            // 3 - data limit warning

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            // Only the icon key goes through this editor, and the commit happens only after all
            // notification steps have succeeded. If anything throws earlier, the previously stored
            // icon stays as it was.
            SharedPreferences.Editor settingsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // status holds the network type code, numbered as in getNetworkTypeName. The default 0
            // selects the N/A branch. Codes 0 to 15 each have a branch. Any other value, such as
            // 16, runs no branch, which leaves smallText and bigText null and both icons 0.
            int status = settings.getInt("status",0);
            // informationLevel 1, the default, selects the generation icons (2G, 3G, 4G, CDMA).
            // Any other value selects the per-technology icons such as GPRS, EDGE or LTE in most
            // status branches. Codes 4 and 11 show the same icons at both levels.
            int informationLevel = settings.getInt("InformationLevel",1);
            // iconColor is the shared colour index used whenever ChangeColor is 1, which is the
            // default. It indexes every icon array directly. A value past the end of the array
            // chosen for the current status throws ArrayIndexOutOfBoundsException, and the catch
            // then ends the whole update.
            int iconColor = settings.getInt("iconColor",0);
            boolean ShowIconForMobileData = settings.getBoolean("ShowStatusMobileData",true);
            // A null from getMobileDataEnabled, which is its failure value, counts as enabled
            // here. The disabled icons therefore appear only when ShowStatusMobileData is on and
            // the reflective read really returns false.
            boolean MobileDataEnabled = !Boolean.FALSE.equals(getMobileDataEnabled(context));

            // These defaults survive when status matches no branch. iconText also stays 0 whenever
            // UseTextInsteadIcon is off, because only the text-icon branches and the status 11
            // branch assign it.
            String smallText=null;
            String bigText=null;
            int icon=0;
            int iconText=0;

            // Fixed id of the status notification. notify with this id replaces the notification
            // in place, and cancel with it removes it. The warning uses the separate literal id
            // 11, so the two never replace each other.
            final int STATUS_NOTIFICATION_ID = 10;

            // A fresh instance is made on every call. Only its arrays are read: the icon arrays
            // indexed by a colour number, and networkTypeTextIcons indexed by a fixed slot for
            // each type and data state.
            NetworkIconResources networkIconResources = new NetworkIconResources();

            // With no network type, both the text path and the icon path choose icons2g3g72. A
            // ChangeColor other than 1 fixes the colour index at 0 here instead of reading a
            // per-type colour key. The text path adds text icon slot 0. This branch ignores
            // informationLevel and the mobile data state.
            if(status == 0){
                smallText="N/A";
                bigText=context.getResources().getString(R.string.cnDiText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (settings.getInt("ChangeColor", 1) == 1) {
                        icon = networkIconResources.icons2g3g72[iconColor];
                    } else {
                        icon = networkIconResources.icons2g3g72[0];
                    }
                    iconText = networkIconResources.networkTypeTextIcons[0];
                } else {
                    if (settings.getInt("ChangeColor", 1) == 1) {
                        icon = networkIconResources.icons2g3g72[iconColor];
                    } else {
                        icon = networkIconResources.icons2g3g72[0];
                    }
                }
            }else if(status == 1){
                // Every title except the N/A one starts with the prefix from getNetworkModePrefix.
                // For example, with ShowCurrentNetworkSettings on and preferred mode 1 stored,
                // this title reads 2/2G (GPRS) ~ 128 kbps.
                smallText=getNetworkModePrefix(context)+"2G (GPRS) ~ 128 kbps";
                bigText=context.getResources().getString(R.string.cnGsm1Text);
                // With text icons on, informationLevel 1 pairs the 2G icon with text slot 1, or
                // the disabled 2G icon with slot 2. Other levels pair the GPRS icon with slot 11,
                // or its disabled form with slot 12. In this text path a ChangeColor other than 1
                // always reads iconColor2G (default 8), even for the GPRS icons.
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDis2g72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDis2g72[settings.getInt("iconColor2G", 8)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[2];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.icons2g72[iconColor];
                            } else {
                                icon = networkIconResources.icons2g72[settings.getInt("iconColor2G", 8)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[1];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisGprs72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisGprs72[settings.getInt("iconColor2G", 8)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[12];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsGprs72[iconColor];
                            } else {
                                icon = networkIconResources.iconsGprs72[settings.getInt("iconColor2G", 8)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[11];
                        }
                    }
                } else {
                    // Without text icons the same icon arrays are chosen, but iconText stays 0.
                    // The colour key now follows the icon family: iconColor2G for the 2G icons and
                    // iconColorGPRS, also default 8, for the GPRS icons. Example: ChangeColor 2,
                    // informationLevel 2, ShowStatusMobileData on, data disabled and iconColorGPRS
                    // 5 give iconsDisGprs72[5].
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis2g72[iconColor];
                            } else {
                                icon = networkIconResources.icons2g72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis2g72[settings.getInt("iconColor2G", 8)];
                            } else {
                                icon = networkIconResources.icons2g72[settings.getInt("iconColor2G", 8)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisGprs72[iconColor];
                            } else {
                                icon = networkIconResources.iconsGprs72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisGprs72[settings.getInt("iconColorGPRS", 8)];
                            } else {
                                icon = networkIconResources.iconsGprs72[settings.getInt("iconColorGPRS", 8)];
                            }
                        }
                    }
                }
            }else if(status == 2){
                // At informationLevel 1, EDGE shares the 2G icons and the iconColor2G key with
                // GPRS, so the two then differ only in title and body. The per-technology choice
                // uses the EDGE arrays with text slots 13 and 14 (disabled). In the icon path
                // those arrays are coloured by iconColorEDGE instead of iconColor2G.
                smallText=getNetworkModePrefix(context)+"2G (EDGE) ~ 236 kbps";
                bigText=context.getResources().getString(R.string.cnGsm2Text);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDis2g72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDis2g72[settings.getInt("iconColor2G", 8)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[2];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.icons2g72[iconColor];
                            } else {
                                icon = networkIconResources.icons2g72[settings.getInt("iconColor2G", 8)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[1];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisEdge72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisEdge72[settings.getInt("iconColor2G", 8)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[14];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsEdge72[iconColor];
                            } else {
                                icon = networkIconResources.iconsEdge72[settings.getInt("iconColor2G", 8)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[13];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis2g72[iconColor];
                            } else {
                                icon = networkIconResources.icons2g72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis2g72[settings.getInt("iconColor2G", 8)];
                            } else {
                                icon = networkIconResources.icons2g72[settings.getInt("iconColor2G", 8)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisEdge72[iconColor];
                            } else {
                                icon = networkIconResources.iconsEdge72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisEdge72[settings.getInt("iconColorEDGE", 8)];
                            } else {
                                icon = networkIconResources.iconsEdge72[settings.getInt("iconColorEDGE", 8)];
                            }
                        }
                    }
                }
            }else if(status == 3){
                // UMTS switches the generation icons to the 3G arrays, with text slots 3 and 4 and
                // the iconColor3G key (default 3). Its own icons use text slots 9 and 10. In the
                // icon path they are coloured by iconColorUMTS, while the text path keeps
                // iconColor3G for them.
                smallText=getNetworkModePrefix(context)+"3G (UMTS) ~ 400-7000 kbps";
                bigText=context.getResources().getString(R.string.cnUmtsText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDis3g72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDis3g72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[4];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.icons3g72[iconColor];
                            } else {
                                icon = networkIconResources.icons3g72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[3];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisUmts72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisUmts72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[10];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsUmts72[iconColor];
                            } else {
                                icon = networkIconResources.iconsUmts72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[9];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis3g72[iconColor];
                            } else {
                                icon = networkIconResources.icons3g72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis3g72[settings.getInt("iconColor3G", 3)];
                            } else {
                                icon = networkIconResources.icons3g72[settings.getInt("iconColor3G", 3)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisUmts72[iconColor];
                            } else {
                                icon = networkIconResources.iconsUmts72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisUmts72[settings.getInt("iconColorUMTS", 3)];
                            } else {
                                icon = networkIconResources.iconsUmts72[settings.getInt("iconColorUMTS", 3)];
                            }
                        }
                    }
                }
            }else if(status == 8){
                // HSDPA takes the 3G generation choice of UMTS unchanged. Its own icons are the
                // HSDPA arrays with text slots 15 and 16. iconColorHSDPA colours them only in the
                // icon path; the text path uses iconColor3G.
                smallText=getNetworkModePrefix(context)+"3G (HSDPA) ~ 2-14 Mbps";
                bigText=context.getResources().getString(R.string.cnHSDPAText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDis3g72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDis3g72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[4];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.icons3g72[iconColor];
                            } else {
                                icon = networkIconResources.icons3g72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[3];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisHsdpa72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisHsdpa72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[16];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsHsdpa72[iconColor];
                            } else {
                                icon = networkIconResources.iconsHsdpa72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[15];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis3g72[iconColor];
                            } else {
                                icon = networkIconResources.icons3g72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis3g72[settings.getInt("iconColor3G", 3)];
                            } else {
                                icon = networkIconResources.icons3g72[settings.getInt("iconColor3G", 3)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisHsdpa72[iconColor];
                            } else {
                                icon = networkIconResources.iconsHsdpa72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisHsdpa72[settings.getInt("iconColorHSDPA", 3)];
                            } else {
                                icon = networkIconResources.iconsHsdpa72[settings.getInt("iconColorHSDPA", 3)];
                            }
                        }
                    }
                }
            }else if(status == 10){
                // HSPA follows the same pattern, with the HSPA arrays, text slots 17 and 18, and
                // iconColorHSPA in the icon path. The branches test 8, 10 and then 9, but each
                // test is an exact equality, so the order does not change which branch runs.
                smallText=getNetworkModePrefix(context)+"3G (HSPA) ~ 700-1700 kbps";
                bigText=context.getResources().getString(R.string.cnHSPAText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDis3g72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDis3g72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[4];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.icons3g72[iconColor];
                            } else {
                                icon = networkIconResources.icons3g72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[3];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisHspa72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisHspa72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[18];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsHspa72[iconColor];
                            } else {
                                icon = networkIconResources.iconsHspa72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[17];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis3g72[iconColor];
                            } else {
                                icon = networkIconResources.icons3g72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis3g72[settings.getInt("iconColor3G", 3)];
                            } else {
                                icon = networkIconResources.icons3g72[settings.getInt("iconColor3G", 3)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisHspa72[iconColor];
                            } else {
                                icon = networkIconResources.iconsHspa72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisHspa72[settings.getInt("iconColorHSPA", 3)];
                            } else {
                                icon = networkIconResources.iconsHspa72[settings.getInt("iconColorHSPA", 3)];
                            }
                        }
                    }
                }
            }else if(status == 9){
                // HSUPA uses the HSUPA arrays with text slots 19 and 20, and iconColorHSUPA in the
                // icon path. At informationLevel 1 it shows the same 3G icon as UMTS, HSDPA, HSPA
                // and EHRPD, so those five types then differ only in title and body.
                smallText=getNetworkModePrefix(context)+"3G (HSUPA) ~ 1-23 Mbps";
                bigText=context.getResources().getString(R.string.cnHSUPAText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDis3g72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDis3g72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[4];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.icons3g72[iconColor];
                            } else {
                                icon = networkIconResources.icons3g72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[3];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisHsupa72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisHsupa72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[20];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsHsupa72[iconColor];
                            } else {
                                icon = networkIconResources.iconsHsupa72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[19];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis3g72[iconColor];
                            } else {
                                icon = networkIconResources.icons3g72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis3g72[settings.getInt("iconColor3G", 3)];
                            } else {
                                icon = networkIconResources.icons3g72[settings.getInt("iconColor3G", 3)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisHsupa72[iconColor];
                            } else {
                                icon = networkIconResources.iconsHsupa72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisHsupa72[settings.getInt("iconColorHSUPA", 3)];
                            } else {
                                icon = networkIconResources.iconsHsupa72[settings.getInt("iconColorHSUPA", 3)];
                            }
                        }
                    }
                }
            }else if(status == 7){
                // Code 7 shares bigText cnCDMAText and the CDMA generation icons with codes 4, 5,
                // 6 and 12: text slots 7 and 8 and the iconColorCDMA key, default 2. Its own icons
                // are the Rtt arrays with text slots 21 and 22. In the icon path they are coloured
                // by iconColor1xRTT; in the text path they still use iconColorCDMA.
                smallText=getNetworkModePrefix(context)+"CDMA (1xRTT) ~ 50-100 kbps";
                bigText=context.getResources().getString(R.string.cnCDMAText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[8];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[7];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisRtt72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisRtt72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[22];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsRtt72[iconColor];
                            } else {
                                icon = networkIconResources.iconsRtt72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[21];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsCdma72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[settings.getInt("iconColorCDMA", 2)];
                            } else {
                                icon = networkIconResources.iconsCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisRtt72[iconColor];
                            } else {
                                icon = networkIconResources.iconsRtt72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisRtt72[settings.getInt("iconColor1xRTT", 2)];
                            } else {
                                icon = networkIconResources.iconsRtt72[settings.getInt("iconColor1xRTT", 2)];
                            }
                        }
                    }
                }
            }else if(status == 4){
                // Plain CDMA has no technology icon of its own. The text path ignores
                // informationLevel. In the icon path both informationLevel arms pick the same CDMA
                // arrays with iconColorCDMA, so the level makes no visible difference for this
                // type.
                smallText=getNetworkModePrefix(context)+"CDMA (CDMA) ~ 14-64 kbps";
                bigText=context.getResources().getString(R.string.cnCDMAText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (ShowIconForMobileData && !MobileDataEnabled) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            icon = networkIconResources.iconsDisCdma72[iconColor];
                        } else {
                            icon = networkIconResources.iconsDisCdma72[settings.getInt("iconColorCDMA", 2)];
                        }
                        iconText = networkIconResources.networkTypeTextIcons[8];
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            icon = networkIconResources.iconsCdma72[iconColor];
                        } else {
                            icon = networkIconResources.iconsCdma72[settings.getInt("iconColorCDMA", 2)];
                        }
                        iconText = networkIconResources.networkTypeTextIcons[7];
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsCdma72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[settings.getInt("iconColorCDMA", 2)];
                            } else {
                                icon = networkIconResources.iconsCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsCdma72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[settings.getInt("iconColorCDMA", 2)];
                            } else {
                                icon = networkIconResources.iconsCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                        }
                    }
                }
            }else if(status == 5){
                // EVDO 0 uses the Evdo arrays with text slots 23 and 24. The icon path colours
                // them with iconColorEVDO_0, while the text path keeps iconColorCDMA.
                smallText=getNetworkModePrefix(context)+"CDMA (EVDO 0) ~ 400-1000 kbps";
                bigText=context.getResources().getString(R.string.cnCDMAText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[8];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[7];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisEvdo72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisEvdo72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[24];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsEvdo72[iconColor];
                            } else {
                                icon = networkIconResources.iconsEvdo72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[23];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsCdma72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[settings.getInt("iconColorCDMA", 2)];
                            } else {
                                icon = networkIconResources.iconsCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisEvdo72[iconColor];
                            } else {
                                icon = networkIconResources.iconsEvdo72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisEvdo72[settings.getInt("iconColorEVDO_0", 2)];
                            } else {
                                icon = networkIconResources.iconsEvdo72[settings.getInt("iconColorEVDO_0", 2)];
                            }
                        }
                    }
                }
            }else if(status == 6){
                // EVDO A draws the same Evdo arrays as EVDO 0 and EVDO B. At a non-1
                // informationLevel these three differ only in their text slots (25 and 26 here),
                // their titles, and in the icon path their colour key, iconColorEVDO_A.
                smallText=getNetworkModePrefix(context)+"CDMA (EVDO A) ~ 600-1400 kbps";
                bigText=context.getResources().getString(R.string.cnCDMAText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[8];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[7];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisEvdo72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisEvdo72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[26];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsEvdo72[iconColor];
                            } else {
                                icon = networkIconResources.iconsEvdo72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[25];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsCdma72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[settings.getInt("iconColorCDMA", 2)];
                            } else {
                                icon = networkIconResources.iconsCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisEvdo72[iconColor];
                            } else {
                                icon = networkIconResources.iconsEvdo72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisEvdo72[settings.getInt("iconColorEVDO_A", 2)];
                            } else {
                                icon = networkIconResources.iconsEvdo72[settings.getInt("iconColorEVDO_A", 2)];
                            }
                        }
                    }
                }
            }else if(status == 12){
                // EVDO B completes the Evdo group with text slots 27 and 28 and the icon-path key
                // iconColorEVDO_B. Like the rest of the CDMA family, its colour keys default to 2.
                smallText=getNetworkModePrefix(context)+"CDMA (EVDO B) ~ 5 Mbps";
                bigText=context.getResources().getString(R.string.cnCDMAText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[8];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[7];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisEvdo72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisEvdo72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[28];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsEvdo72[iconColor];
                            } else {
                                icon = networkIconResources.iconsEvdo72[settings.getInt("iconColorCDMA", 2)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[27];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[iconColor];
                            } else {
                                icon = networkIconResources.iconsCdma72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisCdma72[settings.getInt("iconColorCDMA", 2)];
                            } else {
                                icon = networkIconResources.iconsCdma72[settings.getInt("iconColorCDMA", 2)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisEvdo72[iconColor];
                            } else {
                                icon = networkIconResources.iconsEvdo72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisEvdo72[settings.getInt("iconColorEVDO_B", 2)];
                            } else {
                                icon = networkIconResources.iconsEvdo72[settings.getInt("iconColorEVDO_B", 2)];
                            }
                        }
                    }
                }
            }else if(status == 11){
                // IDEN does not check UseTextInsteadIcon and always sets iconText: slot 29, or
                // slot 30 when data is shown as disabled. Its two informationLevel arms are
                // identical. The disabled case uses iconsIdenAlt72, and a per-type colour comes
                // from iconColorCDMA.
                smallText=getNetworkModePrefix(context)+"IDEN ~25 kbps";
                bigText=context.getResources().getString(R.string.cnIDENText);
                if (informationLevel == 1) {
                    if (settings.getInt("ChangeColor", 1) == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            icon = networkIconResources.iconsIdenAlt72[iconColor];
                            iconText = networkIconResources.networkTypeTextIcons[30];
                        } else {
                            icon = networkIconResources.iconsIden72[iconColor];
                            iconText = networkIconResources.networkTypeTextIcons[29];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            icon = networkIconResources.iconsIdenAlt72[settings.getInt("iconColorCDMA", 2)];
                            iconText = networkIconResources.networkTypeTextIcons[30];
                        } else {
                            icon = networkIconResources.iconsIden72[settings.getInt("iconColorCDMA", 2)];
                            iconText = networkIconResources.networkTypeTextIcons[29];
                        }
                    }
                } else {
                    if (settings.getInt("ChangeColor", 1) == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            icon = networkIconResources.iconsIdenAlt72[iconColor];
                            iconText = networkIconResources.networkTypeTextIcons[30];
                        } else {
                            icon = networkIconResources.iconsIden72[iconColor];
                            iconText = networkIconResources.networkTypeTextIcons[29];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            icon = networkIconResources.iconsIdenAlt72[settings.getInt("iconColorCDMA", 2)];
                            iconText = networkIconResources.networkTypeTextIcons[30];
                        } else {
                            icon = networkIconResources.iconsIden72[settings.getInt("iconColorCDMA", 2)];
                            iconText = networkIconResources.networkTypeTextIcons[29];
                        }
                    }
                }
            }else if(status == 13){
                // LTE pairs the 4G generation icons (text slots 5 and 6, key iconColor4G, default
                // 7) with its own LTE arrays (text slots 31 and 32). In the icon path the LTE
                // arrays are coloured by iconColorLTE; the text path uses iconColor4G for both.
                smallText=getNetworkModePrefix(context)+"4G (LTE) ~ 10+ Mbps";
                bigText=context.getResources().getString(R.string.cnLTEText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDis4g72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDis4g72[settings.getInt("iconColor4G", 7)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[6];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.icons4g72[iconColor];
                            } else {
                                icon = networkIconResources.icons4g72[settings.getInt("iconColor4G", 7)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[5];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisLte72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisLte72[settings.getInt("iconColor4G", 7)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[32];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsLte72[iconColor];
                            } else {
                                icon = networkIconResources.iconsLte72[settings.getInt("iconColor4G", 7)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[31];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis4g72[iconColor];
                            } else {
                                icon = networkIconResources.icons4g72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis4g72[settings.getInt("iconColor4G", 7)];
                            } else {
                                icon = networkIconResources.icons4g72[settings.getInt("iconColor4G", 7)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisLte72[iconColor];
                            } else {
                                icon = networkIconResources.iconsLte72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisLte72[settings.getInt("iconColorLTE", 7)];
                            } else {
                                icon = networkIconResources.iconsLte72[settings.getInt("iconColorLTE", 7)];
                            }
                        }
                    }
                }
            }else if(status == 14){
                // EHRPD is titled 3G and uses the 3G icons and key at informationLevel 1, matching
                // the 3G slot that getUsageByType gives code 14. Its own arrays use text slots 33
                // and 34, and iconColorEHRPD in the icon path.
                smallText=getNetworkModePrefix(context)+"3G (EHRPD) ~ 1-2 Mbps";
                bigText=context.getResources().getString(R.string.cnEHRPDText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (informationLevel == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDis3g72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDis3g72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[4];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.icons3g72[iconColor];
                            } else {
                                icon = networkIconResources.icons3g72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[3];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsDisEhrpd72[iconColor];
                            } else {
                                icon = networkIconResources.iconsDisEhrpd72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[34];
                        } else {
                            if (settings.getInt("ChangeColor", 1) == 1) {
                                icon = networkIconResources.iconsEhrpd72[iconColor];
                            } else {
                                icon = networkIconResources.iconsEhrpd72[settings.getInt("iconColor3G", 3)];
                            }
                            iconText = networkIconResources.networkTypeTextIcons[33];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis3g72[iconColor];
                            } else {
                                icon = networkIconResources.icons3g72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis3g72[settings.getInt("iconColor3G", 3)];
                            } else {
                                icon = networkIconResources.icons3g72[settings.getInt("iconColor3G", 3)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisEhrpd72[iconColor];
                            } else {
                                icon = networkIconResources.iconsEhrpd72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisEhrpd72[settings.getInt("iconColorEHRPD", 3)];
                            } else {
                                icon = networkIconResources.iconsEhrpd72[settings.getInt("iconColorEHRPD", 3)];
                            }
                        }
                    }
                }
            }else if(status == 15){
                // HSPAP is titled 4G and counted with LTE in getUsageByType. In its text path the
                // icon family follows ChangeColor rather than informationLevel. ChangeColor 1
                // gives the 4G icons with iconColor and text slots 5 and 6. Any other value gives
                // the HSPAP icons with iconColor4G and text slots 35 and 36. The icon path follows
                // the usual pattern and uses iconColorHSPAP.
                smallText=getNetworkModePrefix(context)+"4G (HSPAP) ~ 10-20 Mbps";
                bigText=context.getResources().getString(R.string.cnHSPAPText);
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    if (settings.getInt("ChangeColor", 1) == 1) {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            icon = networkIconResources.iconsDis4g72[iconColor];
                            iconText = networkIconResources.networkTypeTextIcons[6];
                        } else {
                            icon = networkIconResources.icons4g72[iconColor];
                            iconText = networkIconResources.networkTypeTextIcons[5];
                        }
                    } else {
                        if (ShowIconForMobileData && !MobileDataEnabled) {
                            icon = networkIconResources.iconsDisHspap72[settings.getInt("iconColor4G", 7)];
                            iconText = networkIconResources.networkTypeTextIcons[36];
                        } else {
                            icon = networkIconResources.iconsHspap72[settings.getInt("iconColor4G", 7)];
                            iconText = networkIconResources.networkTypeTextIcons[35];
                        }
                    }
                } else {
                    if (informationLevel == 1) {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis4g72[iconColor];
                            } else {
                                icon = networkIconResources.icons4g72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDis4g72[settings.getInt("iconColor4G", 7)];
                            } else {
                                icon = networkIconResources.icons4g72[settings.getInt("iconColor4G", 7)];
                            }
                        }
                    } else {
                        if (settings.getInt("ChangeColor", 1) == 1) {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisHspap72[iconColor];
                            } else {
                                icon = networkIconResources.iconsHspap72[iconColor];
                            }
                        } else {
                            if (ShowIconForMobileData && !MobileDataEnabled) {
                                icon = networkIconResources.iconsDisHspap72[settings.getInt("iconColorHSPAP", 7)];
                            } else {
                                icon = networkIconResources.iconsHspap72[settings.getInt("iconColorHSPAP", 7)];
                            }
                        }
                    }
                }
            }
            // Create notification in status bar
            if(settings.getBoolean("UseNotifications",false)){

                // What happens if the notification is clicked.
                Intent openRoamingPortalIntent;
                // The data roaming settings action is the base intent. Both branches below add an
                // explicit component in the com.android.phone package, and an explicit component
                // decides which activity opens, whatever the action.
                openRoamingPortalIntent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                NotificationCompat.Builder mBuilder=new NotificationCompat.Builder(context);

                // Android 4.1 and later
                if(Build.VERSION.SDK_INT>15){
                    ComponentName comp = new ComponentName("com.android.phone","com.android.phone.MobileNetworkSettings");
                    openRoamingPortalIntent.addCategory(Intent.ACTION_MAIN).setComponent(comp).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Older versions
                else{
                    ComponentName comp = new ComponentName("com.android.phone","com.android.phone.Settings");
                    openRoamingPortalIntent.addCategory(Intent.CATEGORY_LAUNCHER).setComponent(comp).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // Request code 1 with FLAG_CANCEL_CURRENT: each update cancels the previous
                // PendingIntent with this code and intent and creates a new one, so the
                // notification always carries the intent built on this call. The warning intent
                // uses request code 2, so the two never collide.
                PendingIntent pendingInternetIntent = PendingIntent.getActivity(context, 1, openRoamingPortalIntent,PendingIntent.FLAG_CANCEL_CURRENT);

                // The text icon replaces the image icon only when UseTextInsteadIcon is on. Status
                // 11 sets iconText either way, but it is used only here, under this same
                // preference.
                if (settings.getBoolean("UseTextInsteadIcon", false)) {
                    mBuilder.setSmallIcon(iconText);
                } else {
                    mBuilder.setSmallIcon(icon);
                }
                mBuilder.setContentIntent(pendingInternetIntent);
                mBuilder.setWhen(System.currentTimeMillis());
                // autoCancel false keeps the notification after a tap. The repeated
                // UseNotifications test is always true when this block runs, so the status
                // notification is always ongoing and cannot be swiped away.
                mBuilder.setAutoCancel(false);
                if (settings.getBoolean("UseNotifications", false)) {
                    mBuilder.setOngoing(true);
                }
                // The title is the short network line, for example a prefix followed by 3G (UMTS)
                // ~ 400-7000 kbps. The body is the longer localized text from the string
                // resources. A status with no branch posts null for both.
                mBuilder.setContentTitle(smallText);
                mBuilder.setContentText(bigText);
                // getNotification is the older builder call that returns the built Notification.
                // Posting under id 10 replaces any earlier status notification instead of adding a
                // second one.
                nm.notify(STATUS_NOTIFICATION_ID, mBuilder.getNotification());
            }else{
                // When notifications are turned off, each update removes the status notification.
                // This does not touch a warning already posted under id 11.
                nm.cancel(STATUS_NOTIFICATION_ID);
            }

            // Every type other than 1 posts a warning, not only 2 and 3. An unlisted type such as
            // 4 gets the lights, the default sound and the app icon set below, but no vibration,
            // title or text.
            if(notifactionType!=1){
                // Create notification in status bar for data limit warning / lost signal warning

                PendingIntent pendingMainIntent = PendingIntent.getActivity(context, 2, new Intent(context, LocalActivities.class),PendingIntent.FLAG_CANCEL_CURRENT);

                // A separate builder for the warning. Tapping the warning opens LocalActivities
                // through the request-code-2 PendingIntent built just above, and
                // FLAG_CANCEL_CURRENT renews that intent on each warning.
                NotificationCompat.Builder mBuilder=new NotificationCompat.Builder(context);
                mBuilder.setContentIntent(pendingMainIntent);
                mBuilder.setWhen(System.currentTimeMillis());
                mBuilder.setAutoCancel(false);
                // DEFAULT_LIGHTS adds only the default light behaviour. Sound and vibration come
                // from the explicit setters that follow.
                mBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
                // The default notification sound is set first as a fallback. Types 2 and 3
                // overwrite it with their own ringtone preference, so it is heard only for other
                // warning types.
                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder.setSound(alarmSound);
                mBuilder.setSmallIcon(R.drawable.app);

                if(notifactionType==2){
                    //notifaction type = 2 -> lost signal
                    long[] pattern = {0,500,500,500,500,500,500,500,500,500,500,500,500,500,500,500,500};

                    // In the vibrate pattern the first value is the delay before starting, and the
                    // rest alternate on and off times in milliseconds. The lost-signal pattern
                    // therefore starts at once and buzzes eight times for 500 ms with 500 ms gaps,
                    // about 8 seconds in all.
                    mBuilder.setVibrate(pattern);
                    mBuilder.setContentTitle(context.getResources().getString(R.string.NotifyWarning));
                    mBuilder.setContentText(context.getResources().getString(R.string.NotifyLostSignal));
                    // The lost-signal sound comes from the PrefsNotificationRingtoneLostSignal
                    // preference, which stores a ringtone URI string. When the key is missing, the
                    // system ringtone setting URI is used instead.
                    mBuilder.setSound(Uri.parse(settings.getString("PrefsNotificationRingtoneLostSignal", "content://settings/system/ringtone")));
                }else if(notifactionType==3){
                    //notifaction type = 3 -> data limit warning
                    long[] pattern = {1000,1000,100,100,1000,1000,100,100,1000,1000,100,100,1000,1000,100,100,1000};

                    // The data-limit pattern waits 1 second, then four times buzzes 1 s, pauses
                    // 100 ms, buzzes 100 ms and pauses 1 s. This long-short rhythm sets it apart
                    // from the even lost-signal pulses.
                    mBuilder.setVibrate(pattern);
                    mBuilder.setContentTitle(context.getResources().getString(R.string.NotifyWarning));
                    mBuilder.setContentText(context.getResources().getString(R.string.NotifyDataLimitReached));
                    // The same fallback rule applies to PrefsNotificationRingtoneDataLimit.
                    // checkDataLimit passes type 3 once each time usage crosses 100 percent, so
                    // this sound plays once per crossing.
                    mBuilder.setSound(Uri.parse(settings.getString("PrefsNotificationRingtoneDataLimit", "content://settings/system/ringtone")));
                }

                // The literal 11 is the warning id, separate from STATUS_NOTIFICATION_ID. A later
                // lost-signal warning replaces a data-limit warning and the reverse, while the
                // status notification stays.
                nm.notify(11, mBuilder.getNotification());
            }

            // Save icon for later use
            settingsEditor.putInt("icon",icon);
            // commit writes synchronously, so the stored icon is in place before the widget
            // broadcasts below are queued. It runs only when every earlier step has succeeded.
            settingsEditor.commit();

            // Sends a broadcast to the Widget receiver through a one-shot RTC alarm set to the
            // current time. The alarm fires at once without waking the device. With flags 0, an
            // existing PendingIntent with the same code and intent is reused, and setting an alarm
            // with an equal PendingIntent replaces the earlier alarm, so repeated updates do not
            // pile up.
            PendingIntent pintent = PendingIntent.getBroadcast(context,202, new Intent(context, Widget.class),0);
            AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            alarm.set(AlarmManager.RTC,System.currentTimeMillis(), pintent);
            // WidgetOnOff gets the same immediate broadcast under request code 203, which keeps
            // its PendingIntent apart from the Widget one created with code 202.
            PendingIntent pintent2 = PendingIntent.getBroadcast(context,203, new Intent(context, WidgetOnOff.class),0);
            AlarmManager alarm2 = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            alarm2.set(AlarmManager.RTC,System.currentTimeMillis(), pintent2);

        }catch(Exception e){
            // Any exception from the whole update ends up here. Only its toString is logged, under
            // the tag Error:, with no stack trace.
            Log.e("Error:",e.toString());
        }
    }

    /**
     * Switches mobile data through hidden platform methods found by reflection. It works only
     * where those methods exist and the app holds whatever permission they check. Every failure,
     * such as a missing method or a refused permission, is swallowed silently, so the caller gets
     * no sign of whether the switch happened.
     */
    public void setMobileData(Context context,boolean enable){
        try {
            // API 9 and later call setMobileDataEnabled(boolean) on the ConnectivityManager.
            // getMethod finds only public methods, inherited ones included, and Boolean.TYPE
            // selects the signature with a primitive boolean.
            if(Build.VERSION.SDK_INT>=9) {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final Method setMobileDataEnabledMethod = connectivityManager.getClass().getMethod("setMobileDataEnabled", Boolean.TYPE);
                // The boolean is boxed into the one-element argument array handed to
                // ReflectInvoker.invoke together with the method and its target.
                ReflectInvoker.invoke(setMobileDataEnabledMethod, connectivityManager, new Object[]{enable});
            } else {
                // Below API 9 the route goes through the TelephonyManager. Class.forName on the
                // instance's class name yields its runtime class, and getDeclaredMethod searches
                // only that class, not its superclasses, for the private getITelephony method.
                // setAccessible lets the private method be called.
                final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                final Class<?> tmClass = Class.forName(tm.getClass().getName());
                final Method m = tmClass.getDeclaredMethod("getITelephony");
                m.setAccessible(true);
                final Object iTelephony = ReflectInvoker.invoke(m, tm, new Object[0]);
                final Class<?> iTelephonyClass = Class.forName(iTelephony.getClass().getName());
                // enable picks enableDataConnectivity or disableDataConnectivity. Both take no
                // arguments, which is why the argument array below is empty.
                Method dataConnSwitchmethod = enable ? iTelephonyClass.getDeclaredMethod("enableDataConnectivity") : iTelephonyClass.getDeclaredMethod("disableDataConnectivity");
                dataConnSwitchmethod.setAccessible(true);
                ReflectInvoker.invoke(dataConnSwitchmethod, iTelephony, new Object[0]);
            }
        } catch (final Exception e) {}
    }

    /**
     * Reports whether a service of this app is running. It builds the full class name from the
     * package name, a dot and className, then compares it exactly with the class name of each
     * running service. getPackageName returns the application package, which must match the
     * service's Java package for a match. className must therefore be given relative to that
     * package. Integer.MAX_VALUE asks for the whole list. It returns false when nothing matches.
     */
    public boolean isServiceRunning(Context context,String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if((context.getPackageName()+"."+className).equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums the stored totals for one period and returns mobile sent, mobile received, all sent and
     * all received in MB, rounded to one decimal. days must be 1, 7, 30, 60 or 365.
     * firstDayForStatistic is a day of the month used as the start of the 7-, 30- and 60-day
     * windows.
     */
    public float[] getUsage(Context context,int days,int firstDayForStatistic){

        // cDate holds the year, the month from 1 to 12, the day of the month and, in slot 6, the
        // week of the year, as built by getCurrentDate. The hour, minute and second slots are not
        // used here.
        int [] cDate = getCurrentDate();
        int year = cDate[0];
        int month = cDate[1];
        int day = cDate[2];
        int week = cDate[6];

        // The four sums start at 0 and stay 0 when the period has no rows. They also stay 0 when
        // days is not one of the five handled values: c then stays null, c.close() throws
        // NullPointerException, and the empty catch lets four zeros be returned.
        float mobileRx = 0;
        float totalTx = 0;
        float mobileTx = 0;
        float totalRx=0;

        try{

            DataStatStore dstore = new DataStatStore(context);
            // The store is opened for writing even though only queries follow. It is closed right
            // after the last cursor of the branch that ran.
            dstore.openWritable();

            Cursor c = null;
            // days 1 sums only the totals stored for today's year, month and day.
            if(days==1) {
                c = dstore.queryByDateTotals(year, month, day);
                while (c.moveToNext()) {
                    mobileTx += c.getFloat(0);
                    mobileRx += c.getFloat(1);
                    totalTx += c.getFloat(2);
                    totalRx+=c.getFloat(3);
                }
            }
            else if(days==7) {

                // The 7-day window is built around the current week of the year. From
                // firstDayForStatistic on, the week query also receives that start day; before it,
                // the plain year-and-week totals are used. Example: with firstDayForStatistic 15,
                // on the 20th the call is queryByWeekFromTotals(year, week, 15), and on the 10th
                // it is queryByYearWeekTotals(year, week).
                if (day >= firstDayForStatistic) {
                    c = dstore.queryByWeekFromTotals(year, week, firstDayForStatistic);
                    while (c.moveToNext()) {
                        mobileTx += c.getFloat(0);
                        mobileRx += c.getFloat(1);
                        totalTx += c.getFloat(2);
                        totalRx+=c.getFloat(3);
                    }
                } else {
                    c = dstore.queryByYearWeekTotals(year, week);
                    while (c.moveToNext()) {
                        mobileTx += c.getFloat(0);
                        mobileRx += c.getFloat(1);
                        totalTx += c.getFloat(2);
                        totalRx+=c.getFloat(3);
                    }
                }

            }
            else if(days==30) {
                // The 30-day window is a billing month that starts on firstDayForStatistic. Before
                // that day of the month, the period began in the previous month, so the whole
                // current month is summed and then the previous month from the start day on.
                // Example: with start day 15, on 5 March it sums all March rows plus February from
                // the 15th. On 20 March the else branch runs instead and sums March from the 15th.
                if (day < firstDayForStatistic) {
                    if (month > 1) {
                        // current month, then previous month from firstDayForStatistic
                        Cursor cCurrentMonth = dstore.queryByYearMonthTotals(year, month);
                        while (cCurrentMonth.moveToNext()) {
                            mobileTx += cCurrentMonth.getFloat(0);
                            mobileRx += cCurrentMonth.getFloat(1);
                            totalTx += cCurrentMonth.getFloat(2);
                            totalRx+=cCurrentMonth.getFloat(3);
                        }
                        // The first cursor is closed before c is used, because only the cursor
                        // left in c is closed after the branches.
                        cCurrentMonth.close();
                        c = dstore.queryByMonthFromTotals(year, (month - 1), firstDayForStatistic);
                        while (c.moveToNext()) {
                            mobileTx += c.getFloat(0);
                            mobileRx += c.getFloat(1);
                            totalTx += c.getFloat(2);
                            totalRx+=c.getFloat(3);
                        }
                    }
                    else {
                        // current month, then month 12 of the previous year from firstDayForStatistic
                        Cursor cCurrentMonth = dstore.queryByYearMonthTotals(year, month);
                        while (cCurrentMonth.moveToNext()) {
                            mobileTx += cCurrentMonth.getFloat(0);
                            mobileRx += cCurrentMonth.getFloat(1);
                            totalTx += cCurrentMonth.getFloat(2);
                            totalRx+=cCurrentMonth.getFloat(3);
                        }
                        cCurrentMonth.close();
                        // In January the previous month is month 12 of the previous year. So 5
                        // January with start day 15 sums all of January plus December of last year
                        // from the 15th.
                        c = dstore.queryByMonthFromTotals((year - 1), 12, firstDayForStatistic);
                        while (c.moveToNext()) {
                            mobileTx += c.getFloat(0);
                            mobileRx += c.getFloat(1);
                            totalTx += c.getFloat(2);
                            totalRx+=c.getFloat(3);
                        }
                    }
                }
                else {
                    // current month from firstDayForStatistic
                    c = dstore.queryByMonthFromTotals(year, month, firstDayForStatistic);
                    while (c.moveToNext()) {
                        mobileTx += c.getFloat(0);
                        mobileRx += c.getFloat(1);
                        totalTx += c.getFloat(2);
                        totalRx+=c.getFloat(3);
                    }
                }
            }
            else if(days==60) {

                // days 60 passes this month, the start day and today's day of the month to a
                // single query. Which dates that covers is decided inside DataStatStore.
                c = dstore.queryByDateWindowTotals(year, month, firstDayForStatistic, day);
                while (c.moveToNext()) {
                    mobileTx += c.getFloat(0);
                    mobileRx += c.getFloat(1);
                    totalTx += c.getFloat(2);
                    totalRx+=c.getFloat(3);
                }

            }else if(days==365) {

                // days 365 sums the whole current calendar year from 1 January, not the last 365
                // days. Early in January this is therefore only a few days of data.
                c = dstore.queryByYearTotals(year);
                while (c.moveToNext()) {
                    mobileTx += c.getFloat(0);
                    mobileRx += c.getFloat(1);
                    totalTx += c.getFloat(2);
                    totalRx+=c.getFloat(3);
                }

            }

            // c holds the last cursor of whichever branch ran. The other cursors of the 30-day
            // branches were closed already.
            c.close();
            dstore.close();

            // Convert bytes into MBytes.
            mobileRx = round(((mobileRx / 1024) / 1024),1);
            totalTx = round(((totalTx / 1024) / 1024),1);
            mobileTx = round(((mobileTx / 1024) / 1024),1);
            totalRx = round(((totalRx / 1024) / 1024),1);

        }catch(Exception e){}

        // The slot order is mobile sent, mobile received, all sent, all received, the column order
        // of the data store. The data screen, the data widgets and checkDataLimit read it by slot.
        float [] usage=new float[4];
        usage[0]=mobileTx;
        usage[1]=mobileRx;
        usage[2]=totalTx;
        usage[3]=totalRx;
        return usage;
    }

    /**
     * Reads the current time once into d and splits it with one SimpleDateFormat per field, each
     * using the default time zone and locale, so year through second all come from the same
     * instant. The week comes from a separate Calendar read a moment later. It can belong to a
     * different week than d only if the two reads straddle a week boundary.
     */
    public int[] getCurrentDate() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.parseInt(sdf.format(d));

        // MM gives 1 to 12, unlike Calendar.MONTH, which counts from 0. The usage readers rely on
        // this 1-based month when they test month > 1 and wrap to month 12.
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM");
        int month = Integer.parseInt(sdf1.format(d));

        SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
        int day = Integer.parseInt(sdf2.format(d));

        // HH is the 24-hour clock, 0 to 23. The minutes and seconds that follow are two-digit
        // fields parsed to plain ints.
        SimpleDateFormat sdf3 = new SimpleDateFormat("HH");
        int hour = Integer.parseInt(sdf3.format(d));

        SimpleDateFormat sdf4 = new SimpleDateFormat("mm");
        int minute = Integer.parseInt(sdf4.format(d));

        SimpleDateFormat sdf5 = new SimpleDateFormat("ss");
        int second = Integer.parseInt(sdf5.format(d));

        Calendar cal = Calendar.getInstance();
        // WEEK_OF_YEAR follows the default locale's first day of the week and minimal days in the
        // first week, so the same date can get different week numbers in different locales. In
        // late December it can be week 1 of the next year while slot 0 still holds the old year.
        int week = cal.get(Calendar.WEEK_OF_YEAR);

        // The slots are year, month, day, hour, minute, second and week, in that order. The
        // readers in this class use slots 0, 1, 2 and 6.
        return new int[] { year, month, day, hour, minute, second, week };
    }

    /**
     * 0, 1 and 2 give the total, mobile and WiFi labels. Any other value returns an empty label.
     */
    public String getUsageLabel(Context context,int usageType){

        // The label is looked up from the resources on each call, so it follows the current
        // configuration's language rather than a cached value.
        String label = "";

        if (usageType == 0){
            label = context.getResources().getString(R.string.Data4);
        }else if (usageType == 1) {
            label = context.getResources().getString(R.string.DataMobile);
        }else if (usageType == 2) {
            label = context.getResources().getString(R.string.DataWiFi);
        }

        return label;
    }

    /**
     * Triggers an immediate update broadcast to four data widget receivers by setting one-shot RTC
     * alarms at the current time, which fire at once without waking the device. WidgetDataWhite
     * and WidgetData21Black share request code 205, but their PendingIntents stay distinct because
     * the target component is part of intent equality. Setting an alarm with an equal
     * PendingIntent replaces the earlier one, so repeated calls do not stack. Any failure is
     * swallowed.
     */
    public void scheduleWidgetUpdates(Context context) {

        try {
            PendingIntent pintent = PendingIntent.getBroadcast(context, 204, new Intent(context, WidgetDataBlack.class), 0);
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarm.set(AlarmManager.RTC, System.currentTimeMillis(), pintent);
            PendingIntent pintent2 = PendingIntent.getBroadcast(context, 205, new Intent(context, WidgetDataWhite.class), 0);
            AlarmManager alarm2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarm2.set(AlarmManager.RTC, System.currentTimeMillis(), pintent2);

            // The 2x1 black and white widgets use codes 205 and 206. Changing any of these
            // components or codes changes which PendingIntents count as equal.
            PendingIntent pintent3 = PendingIntent.getBroadcast(context, 205, new Intent(context, WidgetData21Black.class), 0);
            AlarmManager alarm3 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarm3.set(AlarmManager.RTC, System.currentTimeMillis(), pintent3);
            PendingIntent pintent4 = PendingIntent.getBroadcast(context, 206, new Intent(context, WidgetData21White.class), 0);
            AlarmManager alarm4 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarm4.set(AlarmManager.RTC, System.currentTimeMillis(), pintent4);
        }catch (Exception e){
        }
    }

    /**
     * Uses the per-row queries of DataStatStore, whose rows carry two byte columns, 0 and 1, and
     * the network type code in column 2. Both columns are added into one of four groups. Codes 0
     * and 11, and any code above 15, fall into no group and are left out. The four slots can
     * therefore add up to less than the mobile total from getUsage. Each days value selects the
     * same window as in getUsage.
     */
    public float[] getUsageByType(Context context,int days,int firstDayForStatistic){
        // days selects the period: 1, 7, 30, 60 or 365
        // Result: [2G, 3G, 4G, CDMA] usage in MB

        int [] cDate = getCurrentDate();
        int year = cDate[0];
        int month = cDate[1];
        int day = cDate[2];
        int week = cDate[6];

        float data2g = 0;
        float data3g = 0;
        float data4g = 0;
        float dataCdma = 0;

        try{

            DataStatStore dstore = new DataStatStore(context);
            dstore.openWritable();

            Cursor c = null;
            if(days==1) {
                c = dstore.queryByDate(year, month, day);
                while (c.moveToNext()) {
                    // Example: a row with type 8 and columns of 1,048,576 and 524,288 adds
                    // 1,572,864 to data3g, which reports as 1.5 MB. The grouping follows the
                    // numbering of getNetworkTypeName.
                    int type = c.getInt(2);
                    if (type == 2 || type == 1){
                        // GPRS, EDGE
                        data2g += (c.getFloat(0) + c.getFloat(1));
                    }else if (type == 3 || type == 8 || type == 9 || type == 10 || type == 14){
                        // UMTS, HSDPA, HSUPA, HSPA, EHRDP
                        data3g += (c.getFloat(0) + c.getFloat(1));
                    }else if (type == 13 || type == 15){
                        // LTE, HSPAP
                        data4g += (c.getFloat(0) + c.getFloat(1));
                    }else if (type == 4 || type == 5 || type == 6 || type == 7 || type == 12){
                        // CDMA, EVDO_0, EVDO_A, CDMA - 1xRTT, EVDO_B
                        dataCdma += (c.getFloat(0) + c.getFloat(1));
                    }
                }
            }else if(days==7) {

                // The same 7-day rule as getUsage applies: the week query takes the start day from
                // firstDayForStatistic on, and the plain year-and-week query applies before it.
                if (day >= firstDayForStatistic) {
                    c = dstore.queryByWeekFrom(year, week, firstDayForStatistic);
                    while (c.moveToNext()) {
                        int type = c.getInt(2);
                        if (type == 2 || type == 1){
                            // GPRS, EDGE
                            data2g += (c.getFloat(0) + c.getFloat(1));
                        }else if (type == 3 || type == 8 || type == 9 || type == 10 || type == 14){
                            // UMTS, HSDPA, HSUPA, HSPA, EHRDP
                            data3g += (c.getFloat(0) + c.getFloat(1));
                        }else if (type == 13 || type == 15){
                            // LTE, HSPAP
                            data4g += (c.getFloat(0) + c.getFloat(1));
                        }else if (type == 4 || type == 5 || type == 6 || type == 7 || type == 12){
                            // CDMA, EVDO_0, EVDO_A, CDMA - 1xRTT, EVDO_B
                            dataCdma += (c.getFloat(0) + c.getFloat(1));
                        }
                    }
                } else {
                    c = dstore.queryByYearWeek(year, week);
                    while (c.moveToNext()) {
                        int type = c.getInt(2);
                        if (type == 2 || type == 1){
                            // GPRS, EDGE
                            data2g += (c.getFloat(0) + c.getFloat(1));
                        }else if (type == 3 || type == 8 || type == 9 || type == 10 || type == 14){
                            // UMTS, HSDPA, HSUPA, HSPA, EHRDP
                            data3g += (c.getFloat(0) + c.getFloat(1));
                        }else if (type == 13 || type == 15){
                            // LTE, HSPAP
                            data4g += (c.getFloat(0) + c.getFloat(1));
                        }else if (type == 4 || type == 5 || type == 6 || type == 7 || type == 12){
                            // CDMA, EVDO_0, EVDO_A, CDMA - 1xRTT, EVDO_B
                            dataCdma += (c.getFloat(0) + c.getFloat(1));
                        }
                    }
                }

            }else if(days==30) {
                // The same billing-month rule as getUsage applies. Before firstDayForStatistic it
                // sums the whole current month plus the previous month from that day; otherwise it
                // sums the current month from that day.
                if (day < firstDayForStatistic) {
                    if (month > 1) {
                        // current month, then previous month from firstDayForStatistic
                        Cursor cCurrentMonth = dstore.queryByYearMonth(year, month);
                        while (cCurrentMonth.moveToNext()) {
                            int type = cCurrentMonth.getInt(2);
                            if (type == 2 || type == 1){
                                // GPRS, EDGE
                                data2g += (cCurrentMonth.getFloat(0) + cCurrentMonth.getFloat(1));
                            }else if (type == 3 || type == 8 || type == 9 || type == 10 || type == 14){
                                // UMTS, HSDPA, HSUPA, HSPA, EHRDP
                                data3g += (cCurrentMonth.getFloat(0) + cCurrentMonth.getFloat(1));
                            }else if (type == 13 || type == 15){
                                // LTE, HSPAP
                                data4g += (cCurrentMonth.getFloat(0) + cCurrentMonth.getFloat(1));
                            }else if (type == 4 || type == 5 || type == 6 || type == 7 || type == 12){
                                // CDMA, EVDO_0, EVDO_A, CDMA - 1xRTT, EVDO_B
                                dataCdma += (cCurrentMonth.getFloat(0) + cCurrentMonth.getFloat(1));
                            }
                        }
                        // Closed before c is assigned, because only the final cursor in c is
                        // closed after the branches.
                        cCurrentMonth.close();
                        c = dstore.queryByYearMonthFrom(year, (month - 1), firstDayForStatistic);
                        while (c.moveToNext()) {
                            int type = c.getInt(2);
                            if (type == 2 || type == 1){
                                // GPRS, EDGE
                                data2g += (c.getFloat(0) + c.getFloat(1));
                            }else if (type == 3 || type == 8 || type == 9 || type == 10 || type == 14){
                                // UMTS, HSDPA, HSUPA, HSPA, EHRDP
                                data3g += (c.getFloat(0) + c.getFloat(1));
                            }else if (type == 13 || type == 15){
                                // LTE, HSPAP
                                data4g += (c.getFloat(0) + c.getFloat(1));
                            }else if (type == 4 || type == 5 || type == 6 || type == 7 || type == 12){
                                // CDMA, EVDO_0, EVDO_A, CDMA - 1xRTT, EVDO_B
                                dataCdma += (c.getFloat(0) + c.getFloat(1));
                            }
                        }
                    }
                    else {
                        // current month, then month 12 of the previous year from firstDayForStatistic
                        Cursor cCurrentMonth = dstore.queryByYearMonth(year, month);
                        while (cCurrentMonth.moveToNext()) {
                            int type = cCurrentMonth.getInt(2);
                            if (type == 2 || type == 1){
                                // GPRS, EDGE
                                data2g += (cCurrentMonth.getFloat(0) + cCurrentMonth.getFloat(1));
                            }else if (type == 3 || type == 8 || type == 9 || type == 10 || type == 14){
                                // UMTS, HSDPA, HSUPA, HSPA, EHRDP
                                data3g += (cCurrentMonth.getFloat(0) + cCurrentMonth.getFloat(1));
                            }else if (type == 13 || type == 15){
                                // LTE, HSPAP
                                data4g += (cCurrentMonth.getFloat(0) + cCurrentMonth.getFloat(1));
                            }else if (type == 4 || type == 5 || type == 6 || type == 7 || type == 12){
                                // CDMA, EVDO_0, EVDO_A, CDMA - 1xRTT, EVDO_B
                                dataCdma += (cCurrentMonth.getFloat(0) + cCurrentMonth.getFloat(1));
                            }
                        }
                        cCurrentMonth.close();
                        // January wraps to month 12 of the previous year, exactly as in getUsage.
                        c = dstore.queryByYearMonthFrom((year - 1), 12, firstDayForStatistic);
                        while (c.moveToNext()) {
                            int type = c.getInt(2);
                            if (type == 2 || type == 1){
                                // GPRS, EDGE
                                data2g += (c.getFloat(0) + c.getFloat(1));
                            }else if (type == 3 || type == 8 || type == 9 || type == 10 || type == 14){
                                // UMTS, HSDPA, HSUPA, HSPA, EHRDP
                                data3g += (c.getFloat(0) + c.getFloat(1));
                            }else if (type == 13 || type == 15){
                                // LTE, HSPAP
                                data4g += (c.getFloat(0) + c.getFloat(1));
                            }else if (type == 4 || type == 5 || type == 6 || type == 7 || type == 12){
                                // CDMA, EVDO_0, EVDO_A, CDMA - 1xRTT, EVDO_B
                                dataCdma += (c.getFloat(0) + c.getFloat(1));
                            }
                        }
                    }
                }else {
                    // current month from firstDayForStatistic
                    c = dstore.queryByYearMonthFrom(year, month, firstDayForStatistic);
                    while (c.moveToNext()) {
                        int type = c.getInt(2);
                        if (type == 2 || type == 1){
                            // GPRS, EDGE
                            data2g += (c.getFloat(0) + c.getFloat(1));
                        }else if (type == 3 || type == 8 || type == 9 || type == 10 || type == 14){
                            // UMTS, HSDPA, HSUPA, HSPA, EHRDP
                            data3g += (c.getFloat(0) + c.getFloat(1));
                        }else if (type == 13 || type == 15){
                            // LTE, HSPAP
                            data4g += (c.getFloat(0) + c.getFloat(1));
                        }else if (type == 4 || type == 5 || type == 6 || type == 7 || type == 12){
                            // CDMA, EVDO_0, EVDO_A, CDMA - 1xRTT, EVDO_B
                            dataCdma += (c.getFloat(0) + c.getFloat(1));
                        }
                    }
                }
            }else if(days==60) {

                // Gets the same 60-day window arguments as getUsage: this month, the start day and
                // today's day.
                c = dstore.queryByDateWindow(year, month, firstDayForStatistic, day);
                while (c.moveToNext()) {
                    int type = c.getInt(2);
                    if (type == 2 || type == 1){
                        // GPRS, EDGE
                        data2g += (c.getFloat(0) + c.getFloat(1));
                    }else if (type == 3 || type == 8 || type == 9 || type == 10 || type == 14){
                        // UMTS, HSDPA, HSUPA, HSPA, EHRDP
                        data3g += (c.getFloat(0) + c.getFloat(1));
                    }else if (type == 13 || type == 15){
                        // LTE, HSPAP
                        data4g += (c.getFloat(0) + c.getFloat(1));
                    }else if (type == 4 || type == 5 || type == 6 || type == 7 || type == 12){
                        // CDMA, EVDO_0, EVDO_A, CDMA - 1xRTT, EVDO_B
                        dataCdma += (c.getFloat(0) + c.getFloat(1));
                    }
                }

            }else if(days==365) {

                // Sums the whole current calendar year from 1 January.
                c = dstore.queryByYear(year);
                while (c.moveToNext()) {
                    int type = c.getInt(2);
                    if (type == 2 || type == 1){
                        // GPRS, EDGE
                        data2g += (c.getFloat(0) + c.getFloat(1));
                    }else if (type == 3 || type == 8 || type == 9 || type == 10 || type == 14){
                        // UMTS, HSDPA, HSUPA, HSPA, EHRDP
                        data3g += (c.getFloat(0) + c.getFloat(1));
                    }else if (type == 13 || type == 15){
                        // LTE, HSPAP
                        data4g += (c.getFloat(0) + c.getFloat(1));
                    }else if (type == 4 || type == 5 || type == 6 || type == 7 || type == 12){
                        // CDMA, EVDO_0, EVDO_A, CDMA - 1xRTT, EVDO_B
                        dataCdma += (c.getFloat(0) + c.getFloat(1));
                    }
                }

            }

            // As in getUsage, a days value outside the five handled ones leaves c null. The
            // NullPointerException here is swallowed, and four zeros are returned.
            c.close();
            dstore.close();

            // Convert bytes into MBytes.
            data2g = round(((data2g / 1024) / 1024),1);
            data3g = round(((data3g / 1024) / 1024),1);
            data4g = round(((data4g / 1024) / 1024),1);
            dataCdma = round(((dataCdma / 1024) / 1024),1);

        }catch(Exception e){}

        float [] usage=new float[4];
        usage[0]=data2g;
        usage[1]=data3g;
        usage[2]=data4g;
        usage[3]=dataCdma;
        return usage;
    }

    /**
     * Schedules two repeating wake-up alarms that start LocalServiceApp. One starts at 00:00:15
     * today and repeats every PowerManagementRefreshApp minutes, default 240; the other runs daily
     * at 23:59:55. Nothing is scheduled when TrafficStats reports -1, its unsupported value, or
     * when the Statistic preference is off.
     */
    public void scheduleAppAlarms(Context context) {

        try {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

            long total = TrafficStats.getTotalTxBytes();
            if (total != -1 && settings.getBoolean("Statistic", true)) {
                AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                // Set the alarm to start at 00:00:15 AM today
                Calendar calendar = Calendar.getInstance();
                // Both start times are on today's date. The midnight one is normally already past,
                // and AlarmManager fires a past start time at once and then continues at the
                // interval, so scheduling also causes an immediate run.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 15);

                // Set the alarm to start at 23:59:55 PM today
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(Calendar.HOUR_OF_DAY, 23);
                calendar2.set(Calendar.MINUTE, 59);
                calendar2.set(Calendar.SECOND, 55);

                // Request codes 5 and 6 keep the two PendingIntents distinct although both target
                // LocalServiceApp. With equal codes, the second setRepeating would replace the
                // first alarm. cancelAppAlarms must rebuild them with these same codes.
                PendingIntent pIntentAppHourly = PendingIntent.getService(context, 5, new Intent(context, LocalServiceApp.class), 0);
                PendingIntent pIntentAppDaily = PendingIntent.getService(context, 6, new Intent(context, LocalServiceApp.class), 0);

                // The minutes are multiplied as int before widening to long: 240 gives 14,400,000
                // ms, and values above 35,791 minutes would overflow. setRepeating with an equal
                // PendingIntent replaces the earlier schedule, so calling this again after a
                // preference change reschedules instead of adding a second alarm.
                alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), settings.getInt("PowerManagementRefreshApp", 240) * 60 * 1000, pIntentAppHourly);
                // The daily alarm fires at 23:59:55, five seconds before the date changes, and
                // then every INTERVAL_DAY after that.
                alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pIntentAppDaily);

            }

        } catch (Exception e) {
        }
    }

    /**
     * Sums NetworkStatStore rows into sixteen slots, indexed by the network type code in column 0
     * (0 to 15, as in getNetworkTypeName), by adding the long in column 1. Rows with any other
     * code are ignored. Unlike getUsage, the sums are returned as stored, with no unit conversion
     * or rounding. Each long is cast to float, which is exact only up to 16,777,216. Each days
     * value selects the same window as in getUsage, and any other value gives sixteen zeros
     * through the null cursor.
     */
    public float[] getTimeByNetworkType(Context context, int days, int firstDayForStatistic) {

        // One accumulator per type code. Slot n of the result is uidAppn, so the suffix equals the
        // code.
        float uidApp0 = 0;
        float uidApp1 = 0;
        float uidApp2 = 0;
        float uidApp3 = 0;
        float uidApp4 = 0;
        float uidApp5 = 0;
        float uidApp6 = 0;
        float uidApp7 = 0;
        float uidApp8 = 0;
        float uidApp9 = 0;
        float uidApp10 = 0;
        float uidApp11 = 0;
        float uidApp12 = 0;
        float uidApp13 = 0;
        float uidApp14 = 0;
        float uidApp15 = 0;

        int [] cDate = getCurrentDate();
        int year = cDate[0];
        int month = cDate[1];
        int day = cDate[2];
        int week = cDate[6];

        try{

            NetworkStatStore dstore = new NetworkStatStore(context);
            dstore.openWritable();

            Cursor c = null;
            if(days == 1) {

                // Column 0 is read again for each comparison. A row matches at most one code and
                // adds to exactly one accumulator, or to none if its code is outside 0 to 15.
                c = dstore.queryByDate(year, month, day);
                while (c.moveToNext()) {
                    if (c.getInt(0) == 0) {
                        uidApp0 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 1) {
                        uidApp1 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 2) {
                        uidApp2 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 3) {
                        uidApp3 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 4) {
                        uidApp4 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 5) {
                        uidApp5 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 6) {
                        uidApp6 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 7) {
                        uidApp7 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 8) {
                        uidApp8 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 9) {
                        uidApp9 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 10) {
                        uidApp10 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 11) {
                        uidApp11 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 12) {
                        uidApp12 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 13) {
                        uidApp13 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 14) {
                        uidApp14 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 15) {
                        uidApp15 += (float) c.getLong(1);
                    }

                }

            }
            else if(days == 7) {

                // The same 7-day rule as getUsage applies, with the start-day week query from
                // firstDayForStatistic on.
                if (day >= firstDayForStatistic) {
                    c = dstore.queryByWeekFrom(year, week, firstDayForStatistic);
                    while (c.moveToNext()) {
                        if (c.getInt(0) == 0) {
                            uidApp0 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 1) {
                            uidApp1 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 2) {
                            uidApp2 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 3) {
                            uidApp3 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 4) {
                            uidApp4 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 5) {
                            uidApp5 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 6) {
                            uidApp6 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 7) {
                            uidApp7 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 8) {
                            uidApp8 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 9) {
                            uidApp9 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 10) {
                            uidApp10 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 11) {
                            uidApp11 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 12) {
                            uidApp12 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 13) {
                            uidApp13 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 14) {
                            uidApp14 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 15) {
                            uidApp15 += (float) c.getLong(1);
                        }
                    }
                } else {
                    c = dstore.queryByYearWeek(year, week);
                    while (c.moveToNext()) {
                        if (c.getInt(0) == 0) {
                            uidApp0 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 1) {
                            uidApp1 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 2) {
                            uidApp2 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 3) {
                            uidApp3 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 4) {
                            uidApp4 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 5) {
                            uidApp5 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 6) {
                            uidApp6 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 7) {
                            uidApp7 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 8) {
                            uidApp8 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 9) {
                            uidApp9 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 10) {
                            uidApp10 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 11) {
                            uidApp11 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 12) {
                            uidApp12 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 13) {
                            uidApp13 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 14) {
                            uidApp14 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 15) {
                            uidApp15 += (float) c.getLong(1);
                        }
                    }
                }

            }
            else if(days == 30) {
                // The same billing-month rule as getUsage applies: before the start day, the
                // current month plus the previous month from it; otherwise the current month from
                // the start day.
                if (day < firstDayForStatistic) {
                    if (month > 1) {
                        // current month, then previous month from firstDayForStatistic
                        Cursor cCurrentMonth = dstore.queryByYearMonth(year, month);
                        while (cCurrentMonth.moveToNext()) {
                            if (cCurrentMonth.getInt(0) == 0) {
                                uidApp0 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 1) {
                                uidApp1 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 2) {
                                uidApp2 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 3) {
                                uidApp3 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 4) {
                                uidApp4 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 5) {
                                uidApp5 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 6) {
                                uidApp6 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 7) {
                                uidApp7 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 8) {
                                uidApp8 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 9) {
                                uidApp9 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 10) {
                                uidApp10 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 11) {
                                uidApp11 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 12) {
                                uidApp12 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 13) {
                                uidApp13 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 14) {
                                uidApp14 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 15) {
                                uidApp15 += (float) cCurrentMonth.getLong(1);
                            }
                        }
                        // Closed before c is assigned, because only c is closed at the end.
                        cCurrentMonth.close();
                        c = dstore.queryByYearMonthFrom(year, (month - 1), firstDayForStatistic);
                        while (c.moveToNext()) {
                            if (c.getInt(0) == 0) {
                                uidApp0 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 1) {
                                uidApp1 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 2) {
                                uidApp2 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 3) {
                                uidApp3 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 4) {
                                uidApp4 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 5) {
                                uidApp5 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 6) {
                                uidApp6 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 7) {
                                uidApp7 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 8) {
                                uidApp8 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 9) {
                                uidApp9 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 10) {
                                uidApp10 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 11) {
                                uidApp11 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 12) {
                                uidApp12 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 13) {
                                uidApp13 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 14) {
                                uidApp14 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 15) {
                                uidApp15 += (float) c.getLong(1);
                            }
                        }
                    }
                    else {
                        // current month, then month 12 of the previous year from firstDayForStatistic
                        Cursor cCurrentMonth = dstore.queryByYearMonth(year, month);
                        while (cCurrentMonth.moveToNext()) {
                            if (cCurrentMonth.getInt(0) == 0) {
                                uidApp0 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 1) {
                                uidApp1 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 2) {
                                uidApp2 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 3) {
                                uidApp3 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 4) {
                                uidApp4 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 5) {
                                uidApp5 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 6) {
                                uidApp6 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 7) {
                                uidApp7 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 8) {
                                uidApp8 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 9) {
                                uidApp9 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 10) {
                                uidApp10 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 11) {
                                uidApp11 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 12) {
                                uidApp12 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 13) {
                                uidApp13 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 14) {
                                uidApp14 += (float) cCurrentMonth.getLong(1);
                            }else if (cCurrentMonth.getInt(0) == 15) {
                                uidApp15 += (float) cCurrentMonth.getLong(1);
                            }
                        }
                        cCurrentMonth.close();
                        // January wraps to month 12 of year minus 1.
                        c = dstore.queryByYearMonthFrom((year - 1), 12, firstDayForStatistic);
                        while (c.moveToNext()) {
                            if (c.getInt(0) == 0) {
                                uidApp0 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 1) {
                                uidApp1 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 2) {
                                uidApp2 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 3) {
                                uidApp3 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 4) {
                                uidApp4 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 5) {
                                uidApp5 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 6) {
                                uidApp6 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 7) {
                                uidApp7 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 8) {
                                uidApp8 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 9) {
                                uidApp9 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 10) {
                                uidApp10 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 11) {
                                uidApp11 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 12) {
                                uidApp12 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 13) {
                                uidApp13 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 14) {
                                uidApp14 += (float) c.getLong(1);
                            }else if (c.getInt(0) == 15) {
                                uidApp15 += (float) c.getLong(1);
                            }
                        }
                    }
                }
                else {
                    // current month from firstDayForStatistic
                    c = dstore.queryByYearMonthFrom(year, month, firstDayForStatistic);
                    while (c.moveToNext()) {
                        if (c.getInt(0) == 0) {
                            uidApp0 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 1) {
                            uidApp1 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 2) {
                            uidApp2 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 3) {
                            uidApp3 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 4) {
                            uidApp4 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 5) {
                            uidApp5 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 6) {
                            uidApp6 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 7) {
                            uidApp7 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 8) {
                            uidApp8 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 9) {
                            uidApp9 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 10) {
                            uidApp10 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 11) {
                            uidApp11 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 12) {
                            uidApp12 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 13) {
                            uidApp13 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 14) {
                            uidApp14 += (float) c.getLong(1);
                        }else if (c.getInt(0) == 15) {
                            uidApp15 += (float) c.getLong(1);
                        }
                    }
                }
            }
            else if(days == 60) {
                // This store names its 60-day query queryDateWindow. It gets the same arguments as
                // the DataStatStore window query.
                c = dstore.queryDateWindow(year, month, firstDayForStatistic, day);
                while (c.moveToNext()) {
                    if (c.getInt(0) == 0) {
                        uidApp0 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 1) {
                        uidApp1 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 2) {
                        uidApp2 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 3) {
                        uidApp3 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 4) {
                        uidApp4 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 5) {
                        uidApp5 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 6) {
                        uidApp6 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 7) {
                        uidApp7 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 8) {
                        uidApp8 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 9) {
                        uidApp9 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 10) {
                        uidApp10 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 11) {
                        uidApp11 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 12) {
                        uidApp12 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 13) {
                        uidApp13 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 14) {
                        uidApp14 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 15) {
                        uidApp15 += (float) c.getLong(1);
                    }
                }
            }
            else if(days == 365) {
                // Sums the whole current calendar year.
                c = dstore.queryByYear(year);
                while (c.moveToNext()) {
                    if (c.getInt(0) == 0) {
                        uidApp0 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 1) {
                        uidApp1 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 2) {
                        uidApp2 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 3) {
                        uidApp3 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 4) {
                        uidApp4 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 5) {
                        uidApp5 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 6) {
                        uidApp6 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 7) {
                        uidApp7 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 8) {
                        uidApp8 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 9) {
                        uidApp9 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 10) {
                        uidApp10 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 11) {
                        uidApp11 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 12) {
                        uidApp12 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 13) {
                        uidApp13 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 14) {
                        uidApp14 += (float) c.getLong(1);
                    }else if (c.getInt(0) == 15) {
                        uidApp15 += (float) c.getLong(1);
                    }
                }
            }

            c.close();
            dstore.close();

        } catch (Exception e) {
        }

        // The slot index equals the type code, so usage[13] is the LTE total and usage[0] the
        // total for code 0.
        float[] usage=new float[16];
        usage[0]=uidApp0;
        usage[1]=uidApp1;
        usage[2]=uidApp2;
        usage[3]=uidApp3;
        usage[4]=uidApp4;
        usage[5]=uidApp5;
        usage[6]=uidApp6;
        usage[7]=uidApp7;
        usage[8]=uidApp8;
        usage[9]=uidApp9;
        usage[10]=uidApp10;
        usage[11]=uidApp11;
        usage[12]=uidApp12;
        usage[13]=uidApp13;
        usage[14]=uidApp14;
        usage[15]=uidApp15;
        return usage;
    }

    /**
     * Cancels both alarms of scheduleAppAlarms by rebuilding PendingIntents with the same request
     * codes 5 and 6 and the same LocalServiceApp intent. AlarmManager cancels only alarms whose
     * PendingIntent matches, so any change to these codes or intents must be made in both methods.
     * With flags 0, a new PendingIntent is created if none exists, and cancelling it removes
     * nothing.
     */
    public void cancelAppAlarms(Context context) {

        try{
            AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pintentAppHourly = PendingIntent.getService(context,5, new Intent(context, LocalServiceApp.class), 0);
            PendingIntent pintentAppDaily = PendingIntent.getService(context,6, new Intent(context, LocalServiceApp.class), 0);

            alarmMgr.cancel(pintentAppHourly);
            alarmMgr.cancel(pintentAppDaily);

        }catch(Exception e){
        }
    }

    /**
     * Schedules LocalServiceData the same way scheduleAppAlarms schedules LocalServiceApp, with
     * request codes 3 and 4. The interval comes from PowerManagementRefreshData, default 60
     * minutes, which is 3,600,000 ms. The same TrafficStats and Statistic gate applies, as does
     * the 35,791-minute int limit on the interval.
     */
    public void scheduleDataAlarms(Context context) {

        try {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

            long total = TrafficStats.getTotalTxBytes();
            if (total != -1 && settings.getBoolean("Statistic", true)) {
                AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                // Set the alarm to start at 00:00:15 AM today
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 15);

                // Set the alarm to start at 23:59:55 PM today
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(Calendar.HOUR_OF_DAY, 23);
                calendar2.set(Calendar.MINUTE, 59);
                calendar2.set(Calendar.SECOND, 55);

                // Codes 3 and 4 must match cancelDataAlarms. They differ from the app codes 5 and
                // 6 and the network codes 1 and 2, so the services' alarms stay independent.
                PendingIntent pIntentDataHourly = PendingIntent.getService(context, 3, new Intent(context, LocalServiceData.class), 0);
                PendingIntent pIntentDataDaily = PendingIntent.getService(context, 4, new Intent(context, LocalServiceData.class), 0);

                // The first run is immediate once 00:00:15 has passed today. The daily one runs at
                // 23:59:55, just before the date changes.
                alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), settings.getInt("PowerManagementRefreshData", 60) * 60 * 1000, pIntentDataHourly);
                alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pIntentDataDaily);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirror of scheduleDataAlarms: codes 3 and 4 with the LocalServiceData intent must stay in
     * step with it, or the cancel matches no alarm.
     */
    public void cancelDataAlarms(Context context) {

        try{
            AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pintentDataHourly = PendingIntent.getService(context, 3, new Intent(context, LocalServiceData.class), 0);
            PendingIntent pintentDataDaily = PendingIntent.getService(context, 4, new Intent(context, LocalServiceData.class), 0);

            alarmMgr.cancel(pintentDataHourly);
            alarmMgr.cancel(pintentDataDaily);

        }catch(Exception e){
        }
    }

    /**
     * Schedules LocalServiceNetwork hourly from 00:00:15 and daily at 23:59:55. Unlike the app and
     * data schedules, it has no TrafficStats or Statistic gate, and its interval is a fixed hour.
     * Any failure is swallowed.
     */
    public void scheduleNetworkAlarms(Context context) {

        try {
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Set the alarm to start at 00:00:15 AM today
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 15);

            // Set the alarm to start at 23:59:55 PM today
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.HOUR_OF_DAY, 23);
            calendar2.set(Calendar.MINUTE, 59);
            calendar2.set(Calendar.SECOND, 55);

            // Codes 1 and 2 also appear in the getActivity calls of updateNotification. Service
            // and activity PendingIntents are different kinds and never count as equal, so they do
            // not clash.
            PendingIntent pIntentNetworkHourly = PendingIntent.getService(context, 1, new Intent(context, LocalServiceNetwork.class), 0);
            PendingIntent pIntentNetworkDaily = PendingIntent.getService(context, 2, new Intent(context, LocalServiceNetwork.class), 0);

            // INTERVAL_HOUR is one hour in milliseconds. The start at 00:00:15 today is normally
            // in the past, so the first run happens at once.
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HOUR, pIntentNetworkHourly);
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pIntentNetworkDaily);

        } catch (Exception e) {
        }
    }

    /**
     * Returns a short tag for the phone's preferred network mode, which updateNotification puts at
     * the start of its title. It returns an empty string when ShowCurrentNetworkSettings is off,
     * which is the default.
     */
    public String getNetworkModePrefix(Context context){
        String prefixNW="";
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        boolean ShowCurrentNetworkSettings = settings.getBoolean("ShowCurrentNetworkSettings",false);
        try {
            // The mode is read from the secure setting preferred_network_mode, with -1 when the
            // setting is absent. Any exception leaves the prefix empty.
            if(ShowCurrentNetworkSettings) {
                // Short prefix for the preferred network mode setting
                int type = Settings.Secure.getInt(context.getContentResolver(),
                        "preferred_network_mode", -1);
                // Codes 0 to 11 map to the fixed tags in this chain, several of which share A/.
                // Any other value, including the -1 default, becomes the number followed by a
                // slash, so a missing setting shows -1/ and mode 12 shows 12/.
                if(type == 0){prefixNW = "A/";}
                else if(type == 1){prefixNW = "2/";}
                else if(type == 2){prefixNW = "3/";}
                else if(type == 3){prefixNW = "A/";}
                else if(type == 4){prefixNW = "CE/";}
                else if(type == 5){prefixNW = "C/";}
                else if(type == 6){prefixNW = "E/";}
                else if(type == 7){prefixNW = "A/";}
                else if(type == 8){prefixNW = "A/";}
                else if(type == 9){prefixNW = "A/";}
                else if(type == 10){prefixNW = "A/";}
                else if(type == 11){prefixNW = "L/";}
                else{prefixNW = Integer.toString(type)+"/";}
            }
        }catch(Exception e) {}
        return prefixNW;
    }

    /**
     * Reads the mobile data switch through the hidden getMobileDataEnabled method of the runtime
     * ConnectivityManager class, made accessible before the call. On any failure, such as the
     * method being missing, it returns null instead of a boolean. Callers must therefore treat the
     * result as three-valued, as updateNotification does by counting null as enabled.
     */
    public Boolean getMobileDataEnabled(Context context){
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Boolean MobileDataEnabled = null;
        try{
            // getDeclaredMethod searches only the runtime class itself. A method declared only in
            // a superclass is not found, and the null result is returned.
            Class clazz = Class.forName(connectivityManager.getClass().getName());
            Method method = clazz.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            MobileDataEnabled = (Boolean)ReflectInvoker.invoke(method,connectivityManager,new Object[0]);
        }catch(Exception e){}
        // Stays null unless the reflective call succeeded and returned a Boolean.
        return MobileDataEnabled;
    }

    /**
     * Works out how much of the mobile data limit is used and stores it as limitPercent. In
     * warning mode it raises the data-limit notification once each time usage crosses 100 percent.
     * The limit is a number in PrefLimitUnits for the period chosen by PrefLimitInterval. Any
     * failure is logged under the tag NetworkMonitor.
     */
    public void checkDataLimit(Context context){

        try{

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor settingsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();

            // PrefLimitValue is stored as a string. A limit of 0 or less, the default, skips
            // everything below. A non-numeric string throws NumberFormatException, which the catch
            // logs.
            int limitValue = Integer.parseInt(settings.getString("PrefLimitValue","0"));

            if(limitValue>0){
                // The start day of the 30-day and 7-day windows, default 1, so by default the
                // 30-day period is the calendar month.
                int firstDayForStatistic = settings.getInt("firstDayForStatistic",1);
                int days = 0;
                // PrefLimitInterval 1, 2 and 3 select the 30-, 7- and 1-day windows of getUsage.
                // Any other value leaves days at 0, which matches no getUsage branch, so usage is
                // zero and so is the percent.
                if(settings.getInt("PrefLimitInterval",1)==1){
                    days = 30;
                }else if(settings.getInt("PrefLimitInterval",1)==2){
                    days = 7;
                }else if(settings.getInt("PrefLimitInterval",1)==3){
                    days = 1;
                }
                float[] usage = getUsage(context,days,firstDayForStatistic);

                // mobileTx takes slot 0 of getUsage and mobileRx takes slot 1. Both are in MB
                // rounded to one decimal, so the limit check adds slots 0 and 1.
                float mobileTx = usage[0];
                float mobileRx = usage[1];

                // PrefLimitUnits 1 keeps the MB from getUsage, and 2 and 3 divide by 1,024 and
                // 1,048,576, giving GB and TB.
                long divider = 0;
                if(settings.getInt("PrefLimitUnits",1)==1){
                    divider = 1;
                }else if(settings.getInt("PrefLimitUnits",1)==2){
                    divider = 1024;
                }else if(settings.getInt("PrefLimitUnits",1)==3){
                    divider = 1024*1024;
                }
                // Example: 300 MB sent plus 212 MB received, with units 2 and limit 2, gives 512 /
                // 1024 = 0.5 GB, then 0.5 / 2 * 100 = 25, so percent is 25. With units 1 and limit
                // 1000 the same usage gives 51.2, which rounds to 51. The percent can go above
                // 100.
                int percent = (int) round((((mobileTx+mobileRx)/divider)/ limitValue * 100),0);

                // limitPercent is committed on every check, whatever PrefLimitType is. When the
                // limit is 0 or less, this line is not reached and the old value stays stored.
                settingsEditor.putInt("limitPercent",percent);
                settingsEditor.commit();

                // PrefLimitType true, the default, only records the percent. False turns on the
                // one-time warning below.
                if(!settings.getBoolean("PrefLimitType",true)) {
                    // DataLimitAlreadyWarned makes the warning fire once. Reaching 100 percent
                    // sets it and notifies; later checks at 100 or more do nothing; any check
                    // below 100 clears it, so the next crossing warns again, for example when a
                    // new period starts.
                    boolean DataLimitAlreadyWarned = settings.getBoolean("DataLimitAlreadyWarned", false);

                    if (percent >= 100 && !DataLimitAlreadyWarned) {
                        // Send notification
                        settingsEditor.putBoolean("DataLimitAlreadyWarned", true);
                        // The flag is committed before updateNotification runs, so the next check
                        // sees it even if the notification step fails inside updateNotification's
                        // own catch.
                        settingsEditor.commit();
                        this.updateNotification(context,3);
                    } else if (percent < 100) {
                        // Reset
                        settingsEditor.putBoolean("DataLimitAlreadyWarned",false);
                        settingsEditor.commit();
                    }
                }
            }

        }catch(Exception e){
            Log.e("NetworkMonitor", e.toString());
        }
    }

    /**
     * Recomputes what is derived from the stores outside the screen, after a reset or a new first
     * day: the limit percent and warning, then the data widgets.
     */
    public void refreshStatistics(Context context) {
        // checkDataLimit commits limitPercent synchronously before the widget broadcasts are
        // queued, so the widgets are triggered after the new value is stored.
        checkDataLimit(context);
        scheduleWidgetUpdates(context);
    }

    /**
     * Starts LocalServiceNetwork, whose start command stores the time spent on the current network
     * so far in networkstat.
     */
    public void prepareStatistics(Context context) {
        // startService returns before the service runs its start command, so the stored time may
        // not be written yet when this method returns.
        context.startService(new Intent(context, LocalServiceNetwork.class));
    }

    /**
     * Redraws the data widgets, whose limit bar is drawn in PrefAppColor.
     */
    public void applyAppColor(Context context) {
        // Only the four data widgets are triggered here. Widget and WidgetOnOff are updated from
        // updateNotification instead.
        scheduleWidgetUpdates(context);
    }

}
