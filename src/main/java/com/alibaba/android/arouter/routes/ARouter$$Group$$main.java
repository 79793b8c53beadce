/*
 * Registers the main group of the route table: twenty-nine entries, all under the group name main.
 * Twenty-seven entries are activities, and two are PROVIDER entries pointing at service
 * implementation classes. Each entry pairs a case-sensitive map key with a lower-cased copy of the
 * path, the group name, and either null or a map from extra name to integer type code. The
 * trailing -1 and Integer.MIN_VALUE arguments are identical in every entry. Because loadInto only
 * calls put, a second call, or another group using the same key, overwrites the entry rather than
 * adding a duplicate.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixretro.abegal.main.service.LoginOutServiceImpl;
import com.ixretro.abegal.main.service.RefreshDeviceServiceImpl;
import com.ixretro.abegal.main.ui.MainActivity;
import com.ixretro.abegal.main.ui.about.AboutActivity;
import com.ixretro.abegal.main.ui.about.AppVersionActivity;
import com.ixretro.abegal.main.ui.ai.AIAllPersonActivity;
import com.ixretro.abegal.main.ui.ai.AICharacterDetailsActivity;
import com.ixretro.abegal.main.ui.ai.AIMarkNewPersonActivity;
import com.ixretro.abegal.main.ui.ai.AIPersonInfoActivity;
import com.ixretro.abegal.main.ui.ai.AISelectPersonActivity;
import com.ixretro.abegal.main.ui.ai.DeletePersonActivity;
import com.ixretro.abegal.main.ui.ai.RemarkPersonActivity;
import com.ixretro.abegal.main.ui.call.CallLandscapeCloudActivity;
import com.ixretro.abegal.main.ui.datechose.ABDateChoseActivity;
import com.ixretro.abegal.main.ui.datechose.DateChoseActivity;
import com.ixretro.abegal.main.ui.datechose.ShowImageActivity;
import com.ixretro.abegal.main.ui.delete.DeleteMangerActivity;
import com.ixretro.abegal.main.ui.delete.MangerNoMarkPeopleActivity;
import com.ixretro.abegal.main.ui.fence.ElectronicFenceActivity;
import com.ixretro.abegal.main.ui.long_video.LongVideoActivity;
import com.ixretro.abegal.main.ui.other.ABWebViewActivity;
import com.ixretro.abegal.main.ui.sdcard.SDCardVideoActivity;
import com.ixretro.abegal.main.ui.self.SelfDataActivity;
import com.ixretro.abegal.main.ui.self.UpdatePassWordActivity;
import com.ixretro.abegal.main.ui.self.UpdateUserNameActivity;
import com.ixretro.abegal.main.ui.share.ShareAccountActivity;
import com.ixretro.abegal.main.ui.share.ShareMembersActivity;
import com.ixretro.abegal.main.ui.share.ShareMembersInfoActivity;
import com.ixretro.abegal.main.ui.sidebar.TestActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Entries are written in ASCII key order, so ABDateChoseActivity comes before
   * AIAllPersonActivity and About, because uppercase sorts before lowercase. The order has no
   * bearing on lookups by key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ABDateChoseActivity and DateChoseActivity are separate routes. Only DateChoseActivity
    // declares extras, CreateTime and SelectDate.
    atlas.put("/main/ABDateChoseActivity", RouteMeta.build(RouteType.ACTIVITY, ABDateChoseActivity.class, "/main/abdatechoseactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ABWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, ABWebViewActivity.class, "/main/abwebviewactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/AIAllPersonActivity", RouteMeta.build(RouteType.ACTIVITY, AIAllPersonActivity.class, "/main/aiallpersonactivity", "main", null, -1, Integer.MIN_VALUE));
    // personId is declared here and on AIPersonInfoActivity, in both cases with code 8.
    atlas.put("/main/AICharacterDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, AICharacterDetailsActivity.class, "/main/aicharacterdetailsactivity", "main", new java.util.HashMap<String, Integer>(){{put("cover", 8); put("personId", 8); put("label", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/AIMarkNewPersonActivity", RouteMeta.build(RouteType.ACTIVITY, AIMarkNewPersonActivity.class, "/main/aimarknewpersonactivity", "main", new java.util.HashMap<String, Integer>(){{put("lid", 8); put("imageUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/AIPersonInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AIPersonInfoActivity.class, "/main/aipersoninfoactivity", "main", new java.util.HashMap<String, Integer>(){{put("personId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/AISelectPersonActivity", RouteMeta.build(RouteType.ACTIVITY, AISelectPersonActivity.class, "/main/aiselectpersonactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/main/aboutactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/AppVersionActivity", RouteMeta.build(RouteType.ACTIVITY, AppVersionActivity.class, "/main/appversionactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/DateChoseActivity", RouteMeta.build(RouteType.ACTIVITY, DateChoseActivity.class, "/main/datechoseactivity", "main", new java.util.HashMap<String, Integer>(){{put("CreateTime", 8); put("SelectDate", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/DeleteMangerActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteMangerActivity.class, "/main/deletemangeractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/DeletePersonActivity", RouteMeta.build(RouteType.ACTIVITY, DeletePersonActivity.class, "/main/deletepersonactivity", "main", null, -1, Integer.MIN_VALUE));
    // This is the widest parameter set in the group: seven extras, six with code 8 and SWRG with
    // code 3.
    atlas.put("/main/ElectronicFenceActivity", RouteMeta.build(RouteType.ACTIVITY, ElectronicFenceActivity.class, "/main/electronicfenceactivity", "main", new java.util.HashMap<String, Integer>(){{put("DEVICETOKEN", 8); put("DEVICEID", 8); put("Baby_FenceCoordinates", 8); put("Cs_did", 8); put("UserId", 8); put("InitStr", 8); put("SWRG", 3); }}, -1, Integer.MIN_VALUE));
    // The path says IncomingCallActivity but resolves to CallLandscapeCloudActivity. Code that
    // opens this screen must use the key string, and renaming the class leaves the path unchanged.
    atlas.put("/main/IncomingCallActivity", RouteMeta.build(RouteType.ACTIVITY, CallLandscapeCloudActivity.class, "/main/incomingcallactivity", "main", null, -1, Integer.MIN_VALUE));
    // This entry has route type PROVIDER instead of ACTIVITY and declares no extras.
    // LoginOutServiceImpl and RefreshDeviceServiceImpl are the only two such entries here.
    atlas.put("/main/LoginOutService", RouteMeta.build(RouteType.PROVIDER, LoginOutServiceImpl.class, "/main/loginoutservice", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/LongVideoActivity", RouteMeta.build(RouteType.ACTIVITY, LongVideoActivity.class, "/main/longvideoactivity", "main", null, -1, Integer.MIN_VALUE));
    // The key Mainactivity has a lowercase a, unlike the class name MainActivity. The lower-cased
    // third argument is the same either way, but map keys are case-sensitive, so
    // /main/MainActivity would not match.
    atlas.put("/main/Mainactivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MangerNoMarkPeopleActivity", RouteMeta.build(RouteType.ACTIVITY, MangerNoMarkPeopleActivity.class, "/main/mangernomarkpeopleactivity", "main", null, -1, Integer.MIN_VALUE));
    // This is the second PROVIDER entry. Its path, /main/RefreshDevice, drops the ServiceImpl
    // suffix that the class carries.
    atlas.put("/main/RefreshDevice", RouteMeta.build(RouteType.PROVIDER, RefreshDeviceServiceImpl.class, "/main/refreshdevice", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/RemarkPersonActivity", RouteMeta.build(RouteType.ACTIVITY, RemarkPersonActivity.class, "/main/remarkpersonactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SDCardVideoActivity", RouteMeta.build(RouteType.ACTIVITY, SDCardVideoActivity.class, "/main/sdcardvideoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SelfDataActivity", RouteMeta.build(RouteType.ACTIVITY, SelfDataActivity.class, "/main/selfdataactivity", "main", null, -1, Integer.MIN_VALUE));
    // SETTING_DEVICETOKEN is declared here and on ShareMembersActivity, in both cases with code 8.
    atlas.put("/main/ShareAccountActivity", RouteMeta.build(RouteType.ACTIVITY, ShareAccountActivity.class, "/main/shareaccountactivity", "main", new java.util.HashMap<String, Integer>(){{put("SETTING_DEVICENAME", 8); put("SETTING_DEVICETOKEN", 8); put("userName", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // bundleAccount uses code 10, which appears elsewhere in this group only on MEMBERS_INFO for
    // ShareMembersInfoActivity.
    atlas.put("/main/ShareMembersActivity", RouteMeta.build(RouteType.ACTIVITY, ShareMembersActivity.class, "/main/sharemembersactivity", "main", new java.util.HashMap<String, Integer>(){{put("mDeviceName", 8); put("bundleAccount", 10); put("SETTING_DEVICETOKEN", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/ShareMembersInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ShareMembersInfoActivity.class, "/main/sharemembersinfoactivity", "main", new java.util.HashMap<String, Integer>(){{put("MEMBERS_INFO", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/ShowImageActivity", RouteMeta.build(RouteType.ACTIVITY, ShowImageActivity.class, "/main/showimageactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/TestActivity", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/main/testactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UpdatePassWordActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePassWordActivity.class, "/main/updatepasswordactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UpdateUserNameActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateUserNameActivity.class, "/main/updateusernameactivity", "main", null, -1, Integer.MIN_VALUE));
  }
}
