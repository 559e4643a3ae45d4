/*
 * Forwards activity lifecycle and custom-event calls to both the TCAgent and MobclickAgent
 * analytics agents, gated by the static bStat switch.
 */
package dradador.lovepop.girl.datastat;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class DataStatSDK {
    /**
     * Checked by onResume, onPause and onEvent; setting it false silences both agents, but init
     * still runs.
     */
    public static boolean bStat = true;
    public static boolean bSupportLog = true;

    /**
     * Initialises only TCAgent and enables its crash reporting, regardless of bStat.
     */
    public static void init(Context context){
        TCAgent.init(context);
        setExceptionsReport();
    }

    public static void setExceptionsReport(){
        TCAgent.setReportUncaughtExceptions(true);
    }

    public static void onResume(Activity context) {
        if (bStat){
            TCAgent.onResume(context);
            MobclickAgent.onResume(context);
        }
    }

    public static void onPause(Activity context) {
        if (bStat) {
            TCAgent.onPause(context);
            MobclickAgent.onPause(context);
        }
    }

    /**
     * The same eventId and eventLabel go to both agents.
     */
    public static void onEvent(Context context, String eventId, String eventLabel){
        if (bStat) {
            TCAgent.onEvent(context,eventId,eventLabel);
            MobclickAgent.onEvent(context,eventId,eventLabel);
        }
    }
}
