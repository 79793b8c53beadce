/*
 * Integer result and message codes for the native player: zero means success, negative values are
 * error codes in separate numeric blocks, and small positive MSG_ values identify messages. The
 * constants carry no behavior, and callers compare returned ints against them.
 */
package com.ixretro.abegal.abplayer.jni;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JNIErrorCode {

    /**
     * Only zero means success; every other code here is either a negative error or a positive
     * message.
     */
    public static final int ERROR_P2P_SUCCESSFUL				   =  0;
    /**
     * Codes -1 through -22 run consecutively, with no gaps.
     */
    public static final int ERROR_P2P_NOT_INITIALIZED              = -1;
    public static final int ERROR_P2P_ALREADY_INITIALIZED          = -2;
    public static final int ERROR_P2P_TIME_OUT                     = -3;
    public static final int ERROR_P2P_INVALID_ID                   = -4;
    public static final int ERROR_P2P_INVALID_PARAMETER            = -5;
    public static final int ERROR_P2P_DEVICE_NOT_ONLINE            = -6;
    public static final int ERROR_P2P_FAIL_TO_RESOLVE_NAME         = -7;
    public static final int ERROR_P2P_INVALID_PREFIX               = -8;
    public static final int ERROR_P2P_ID_OUT_OF_DATE               = -9;
    public static final int ERROR_P2P_NO_RELAY_SERVER_AVAILABLE    = -10;
    public static final int ERROR_P2P_INVALID_SESSION_HANDLE       = -11;
    public static final int ERROR_P2P_SESSION_CLOSED_REMOTE        = -12;
    public static final int ERROR_P2P_SESSION_CLOSED_TIMEOUT       = -13;
    public static final int ERROR_P2P_SESSION_CLOSED_CALLED        = -14;
    public static final int ERROR_P2P_REMOTE_SITE_BUFFER_FULL      = -15;
    public static final int ERROR_P2P_USER_LISTEN_BREAK            = -16;
    public static final int ERROR_P2P_MAX_SESSION                  = -17;
    public static final int ERROR_P2P_UDP_PORT_BIND_FAILED         = -18;
    public static final int ERROR_P2P_USER_CONNECT_BREAK           = -19;
    public static final int ERROR_P2P_SESSION_CLOED_INSUFFICIENT_MEMORY = -20;
    public static final int ERROR_P2P_INVALID_APILICENSE           = -21;
    public static final int ERROR_P2P_FAIL_TO_CREATE_THREAD        = -22;

    /**
     * A second block, -50 through -55, starts after a gap, so the values from -23 to -49 have no
     * name here.
     */
    public static final int ERROR_P2P_OTHER_PLAYING_RECORD         = -50;
    public static final int ERROR_P2P_OTHER_INTERCOM               = -51;
    public static final int ERROR_P2P_OTHER_PLAY_LIVE              = -52;
    public static final int ERROR_P2P_OTHER_PLAY_RECORD            = -53;
    public static final int ERROR_P2P_RECORDING_FILE               = -54;
    public static final int ERROR_P2P_RECORD_FILE_LOST             = -55;

    /**
     * Continues the run from -56 to -60, with no gap after -55.
     */
    public static final int ERROR_P2P_UPGRADE_IS_FORBIDDEN         = -56;
    public static final int ERROR_P2P_NOT_PLAYING_RECORD           = -57;
    public static final int ERROR_P2P_ON_DOWNLOADING               = -58;
    public static final int ERROR_P2P_DOWNLOAD_FILE_LOST           = -59;
    public static final int ERROR_P2P_DOWNLOAD_FILE_OPEN_FAIL      = -60;

    /**
     * Continues from -61 to -67; the next named value after these is -180.
     */
    public static final int ERROR_P2P_WRONG_STATE                  = -61;
    public static final int ERROR_P2P_OPERATE_FAIL                 = -62;
    public static final int ERROR_P2P_WRONG_DATAS                  = -63;
    public static final int ERROR_P2P_NOT_LOGIN                    = -64;
    public static final int ERROR_P2P_ILLEGAL_USER                 = -65;
    public static final int ERROR_P2P_NO_TF                        = -66;
    public static final int ERROR_P2P_TF_UNKNOW_STATE              = -67;

    /**
     * These two sit far below the others, at -210 and -211.
     */
    public static final int ERROR_P2P_NO_RECORD_YEAR_LIST          = -210;
    public static final int ERROR_P2P_NO_RECORD_FILE_LIST          = -211;

    /**
     * The -180 to -187 block is declared out of numeric order, so read the values rather than
     * their position: -187 is listed first, and -180 comes after -181.
     */
    public static final int ERROR_P2P_NO_OPERATION                 = -187;

    public static final int ERROR_P2P_FAIL                         = -181;
    public static final int ERROR_P2P_MEM_SHORTAGE                 = -180;

    public static final int ERROR_P2P_LOCAL_CANCELED               = -183;
    public static final int ERROR_P2P_COMMAND_EXIT                 = -182;

    public static final int ERROR_P2P_CHECK_BUFFER                 = -184;
    public static final int ERROR_P2P_MEDIA_THREAD_EXIT            = -186;
    public static final int ERROR_P2P_READ_HEAD_MISMATCH           = -185;

    /**
     * MSG_ values run from 1 to 7 and are positive, so none equals the success code or any error
     * code in this class.
     */
    public static final int MSG_GOT_IFRAME                         = 1;
    public static final int MSG_RETURN_SEEK_MAX                    = 2;
    public static final int MSG_RETURN_SEEK_PROGRESS               = 3;
    public static final int MSG_KBPS                               = 4;
    public static final int MSG_NO_DATA                            = 5;
    public static final int MSG_REC_VIDEO_OVER                     = 6;
    public static final int MSG_LINK_ABNORMAL                      = 7;

    /**
     * Source retention and no members, so the annotation is dropped at compile time and checks
     * nothing about the values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MODE {}
}
