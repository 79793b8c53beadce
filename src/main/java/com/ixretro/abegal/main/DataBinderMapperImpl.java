/*
 * Connects this module's layout resources to the binding classes that wrap their inflated views,
 * and back again. The static block fills sparseArray, which maps each R.layout id to a small local
 * constant from 1 to 47. The single-view getDataBinder uses that constant to pick a switch case,
 * checks the root view's tag and builds the matching binding. getLayoutId goes the other way, from
 * a tag string to an R.layout id, through InnerLayoutIdLookup. convertBrIdToString serves names
 * from BrIdNames, and collectDependencies lists four other mappers. All three tables are static,
 * filled once when their class is initialised and only read after that, so the methods share state
 * but need no call order.
 */
package com.ixretro.abegal.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.databinding.ActivityWebViewBindingImpl;
import com.ixretro.abegal.main.databinding.MainAboutActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainActivityAiCharacterDetailsBindingImpl;
import com.ixretro.abegal.main.databinding.MainActivityAiChosePersonBindingImpl;
import com.ixretro.abegal.main.databinding.MainActivityAiMarkNewPersonBindingImpl;
import com.ixretro.abegal.main.databinding.MainActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainActivityCameraPlayBindingImpl;
import com.ixretro.abegal.main.databinding.MainActivityDateChoseBindingImpl;
import com.ixretro.abegal.main.databinding.MainActivityDoorbellPlayBindingImpl;
import com.ixretro.abegal.main.databinding.MainActivityElectronicFenceBindingImpl;
import com.ixretro.abegal.main.databinding.MainActivityImageShowBindingImpl;
import com.ixretro.abegal.main.databinding.MainActivityTestDateBindingImpl;
import com.ixretro.abegal.main.databinding.MainAiAllPersonActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainAiPersonInfoActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainAppVersionActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainCallLandscapeCloudActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainCallNoCloudActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainCallPortraitCloudActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainDeleteActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainDeletePersonActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainFragmentCameraBindingImpl;
import com.ixretro.abegal.main.databinding.MainFragmentDeviceBindingImpl;
import com.ixretro.abegal.main.databinding.MainFragmentEmptyBindingImpl;
import com.ixretro.abegal.main.databinding.MainFragmentMainBindingImpl;
import com.ixretro.abegal.main.databinding.MainFragmentMainCameraBindingImpl;
import com.ixretro.abegal.main.databinding.MainFragmentMainCameraVpBindingImpl;
import com.ixretro.abegal.main.databinding.MainFragmentMainDoorbellBindingImpl;
import com.ixretro.abegal.main.databinding.MainFragmentMainRelayBindingImpl;
import com.ixretro.abegal.main.databinding.MainFragmentNoDeviceBindingImpl;
import com.ixretro.abegal.main.databinding.MainItemCameraPlayerBindingImpl;
import com.ixretro.abegal.main.databinding.MainItemCloudBindingImpl;
import com.ixretro.abegal.main.databinding.MainItemCloudEmptyViewBindingImpl;
import com.ixretro.abegal.main.databinding.MainLongVideoActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainLongVideoCloudFragmentBindingImpl;
import com.ixretro.abegal.main.databinding.MainLongVideoSdFragmentBindingImpl;
import com.ixretro.abegal.main.databinding.MainManagerNoMarkActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainNodataBindingImpl;
import com.ixretro.abegal.main.databinding.MainRemarkPersonActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainSdcardVideoActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainSelfDataActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainShareActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainShareMembersActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainShareMembersInfoActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainSplashFragmentBindingImpl;
import com.ixretro.abegal.main.databinding.MainTestActivityBindingImpl;
import com.ixretro.abegal.main.databinding.MainUpdatePassWordBindingImpl;
import com.ixretro.abegal.main.databinding.MainUpdateUserNameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper for the layouts of this package. It keeps no instance fields, so every
 * instance answers the same way and one instance can be used from anywhere.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local layout constants run from 1 to 47 with no gaps. Zero is never used, because
     * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as "not
     * one of these layouts". A new layout must take the next free positive number, get its own put
     * in the static block below, and get a case in getDataBinder. If a value is reused, two
     * layouts share a switch case and the second one can never be bound.
     */
    private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

    private static final int LAYOUT_MAINABOUTACTIVITY = 2;

    private static final int LAYOUT_MAINACTIVITY = 3;

    private static final int LAYOUT_MAINACTIVITYAICHARACTERDETAILS = 4;

    private static final int LAYOUT_MAINACTIVITYAICHOSEPERSON = 5;

    private static final int LAYOUT_MAINACTIVITYAIMARKNEWPERSON = 6;

    private static final int LAYOUT_MAINACTIVITYCAMERAPLAY = 7;

    private static final int LAYOUT_MAINACTIVITYDATECHOSE = 8;

    private static final int LAYOUT_MAINACTIVITYDOORBELLPLAY = 9;

    private static final int LAYOUT_MAINACTIVITYELECTRONICFENCE = 10;

    private static final int LAYOUT_MAINACTIVITYIMAGESHOW = 11;

    private static final int LAYOUT_MAINACTIVITYTESTDATE = 12;

    private static final int LAYOUT_MAINAIALLPERSONACTIVITY = 13;

    private static final int LAYOUT_MAINAIPERSONINFOACTIVITY = 14;

    private static final int LAYOUT_MAINAPPVERSIONACTIVITY = 15;

    private static final int LAYOUT_MAINCALLLANDSCAPECLOUDACTIVITY = 16;

    private static final int LAYOUT_MAINCALLNOCLOUDACTIVITY = 17;

    private static final int LAYOUT_MAINCALLPORTRAITCLOUDACTIVITY = 18;

    private static final int LAYOUT_MAINDELETEACTIVITY = 19;

    private static final int LAYOUT_MAINDELETEPERSONACTIVITY = 20;

    private static final int LAYOUT_MAINFRAGMENTCAMERA = 21;

    private static final int LAYOUT_MAINFRAGMENTDEVICE = 22;

    private static final int LAYOUT_MAINFRAGMENTEMPTY = 23;

    /**
     * Distinct from LAYOUT_MAINFRAGMENTMAINCAMERA, LAYOUT_MAINFRAGMENTMAINCAMERAVP,
     * LAYOUT_MAINFRAGMENTMAINDOORBELL and LAYOUT_MAINFRAGMENTMAINRELAY, although the names share a
     * prefix. Lookups here always use exact numbers, never name prefixes.
     */
    private static final int LAYOUT_MAINFRAGMENTMAIN = 24;

    private static final int LAYOUT_MAINFRAGMENTMAINCAMERA = 25;

    private static final int LAYOUT_MAINFRAGMENTMAINCAMERAVP = 26;

    private static final int LAYOUT_MAINFRAGMENTMAINDOORBELL = 27;

    private static final int LAYOUT_MAINFRAGMENTMAINRELAY = 28;

    private static final int LAYOUT_MAINFRAGMENTNODEVICE = 29;

    private static final int LAYOUT_MAINITEMCAMERAPLAYER = 30;

    private static final int LAYOUT_MAINITEMCLOUD = 31;

    private static final int LAYOUT_MAINITEMCLOUDEMPTYVIEW = 32;

    private static final int LAYOUT_MAINLONGVIDEOACTIVITY = 33;

    private static final int LAYOUT_MAINLONGVIDEOCLOUDFRAGMENT = 34;

    private static final int LAYOUT_MAINLONGVIDEOSDFRAGMENT = 35;

    private static final int LAYOUT_MAINMANAGERNOMARKACTIVITY = 36;

    private static final int LAYOUT_MAINNODATA = 37;

    private static final int LAYOUT_MAINREMARKPERSONACTIVITY = 38;

    private static final int LAYOUT_MAINSDCARDVIDEOACTIVITY = 39;

    private static final int LAYOUT_MAINSELFDATAACTIVITY = 40;

    private static final int LAYOUT_MAINSHAREACTIVITY = 41;

    private static final int LAYOUT_MAINSHAREMEMBERSACTIVITY = 42;

    private static final int LAYOUT_MAINSHAREMEMBERSINFOACTIVITY = 43;

    private static final int LAYOUT_MAINSPLASHFRAGMENT = 44;

    private static final int LAYOUT_MAINTESTACTIVITY = 45;

    private static final int LAYOUT_MAINUPDATEPASSWORD = 46;

    /**
     * The highest local constant. It equals the number of layouts, which is also the initial
     * capacity of sparseArray and of InnerLayoutIdLookup.sKeys. Adding a layout means raising all
     * three together.
     */
    private static final int LAYOUT_MAINUPDATEUSERNAME = 47;

    /**
     * Keys are R.layout resource ids and values are the local constants above. The keys are large
     * and spread out, so a SparseIntArray stores them compactly without boxing. A capacity of 47
     * holds every entry the static block puts in without growing.
     */
    private static final SparseIntArray sparseArray = new SparseIntArray(47);

    static {
        // Each put connects one resource id to its constant, for example
        // R.layout.activity_web_view to 1. If a resource id is added twice, the later value
        // replaces the earlier one, so each layout must appear only once. The order of the puts
        // has no effect on lookups.
        sparseArray.put(com.ixretro.abegal.main.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_about_activity, LAYOUT_MAINABOUTACTIVITY);
        // main_activity is its own entry with constant 3. It is separate from the longer
        // main_activity_* layouts that follow; they only share a name prefix.
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_activity, LAYOUT_MAINACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_activity_ai_character_details, LAYOUT_MAINACTIVITYAICHARACTERDETAILS);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_activity_ai_chose_person, LAYOUT_MAINACTIVITYAICHOSEPERSON);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_activity_ai_mark_new_person, LAYOUT_MAINACTIVITYAIMARKNEWPERSON);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_activity_camera_play, LAYOUT_MAINACTIVITYCAMERAPLAY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_activity_date_chose, LAYOUT_MAINACTIVITYDATECHOSE);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_activity_doorbell_play, LAYOUT_MAINACTIVITYDOORBELLPLAY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_activity_electronic_fence, LAYOUT_MAINACTIVITYELECTRONICFENCE);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_activity_image_show, LAYOUT_MAINACTIVITYIMAGESHOW);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_activity_test_date, LAYOUT_MAINACTIVITYTESTDATE);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_ai_all_person_activity, LAYOUT_MAINAIALLPERSONACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_ai_person_info_activity, LAYOUT_MAINAIPERSONINFOACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_app_version_activity, LAYOUT_MAINAPPVERSIONACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_call_landscape_cloud_activity, LAYOUT_MAINCALLLANDSCAPECLOUDACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_call_no_cloud_activity, LAYOUT_MAINCALLNOCLOUDACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_call_portrait_cloud_activity, LAYOUT_MAINCALLPORTRAITCLOUDACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_delete_activity, LAYOUT_MAINDELETEACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_delete_person_activity, LAYOUT_MAINDELETEPERSONACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_fragment_camera, LAYOUT_MAINFRAGMENTCAMERA);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_fragment_device, LAYOUT_MAINFRAGMENTDEVICE);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_fragment_empty, LAYOUT_MAINFRAGMENTEMPTY);
        // main_fragment_main gets 24. The four main_fragment_main_* layouts after it get 25 to 28.
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_fragment_main, LAYOUT_MAINFRAGMENTMAIN);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_fragment_main_camera, LAYOUT_MAINFRAGMENTMAINCAMERA);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_fragment_main_camera_vp, LAYOUT_MAINFRAGMENTMAINCAMERAVP);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_fragment_main_doorbell, LAYOUT_MAINFRAGMENTMAINDOORBELL);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_fragment_main_relay, LAYOUT_MAINFRAGMENTMAINRELAY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_fragment_no_device, LAYOUT_MAINFRAGMENTNODEVICE);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_item_camera_player, LAYOUT_MAINITEMCAMERAPLAYER);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_item_cloud, LAYOUT_MAINITEMCLOUD);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_item_cloud_empty_view, LAYOUT_MAINITEMCLOUDEMPTYVIEW);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_long_video_activity, LAYOUT_MAINLONGVIDEOACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_long_video_cloud_fragment, LAYOUT_MAINLONGVIDEOCLOUDFRAGMENT);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_long_video_sd_fragment, LAYOUT_MAINLONGVIDEOSDFRAGMENT);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_manager_no_mark_activity, LAYOUT_MAINMANAGERNOMARKACTIVITY);
        // main_nodata gets 37. getDataBinder then checks this layout's tag against
        // "layout/main_nodata_0".
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_nodata, LAYOUT_MAINNODATA);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_remark_person_activity, LAYOUT_MAINREMARKPERSONACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_sdcard_video_activity, LAYOUT_MAINSDCARDVIDEOACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_self_data_activity, LAYOUT_MAINSELFDATAACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_share_activity, LAYOUT_MAINSHAREACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_share_members_activity, LAYOUT_MAINSHAREMEMBERSACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_share_members_info_activity, LAYOUT_MAINSHAREMEMBERSINFOACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_splash_fragment, LAYOUT_MAINSPLASHFRAGMENT);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_test_activity, LAYOUT_MAINTESTACTIVITY);
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_update_pass_word, LAYOUT_MAINUPDATEPASSWORD);
        // The last entry, main_update_user_name to 47. After this block, sparseArray holds exactly
        // the 47 layouts that have cases in getDataBinder.
        sparseArray.put(com.ixretro.abegal.main.R.layout.main_update_user_name, LAYOUT_MAINUPDATEUSERNAME);
    }

    /**
     * Returns a new list on each call. It holds new instances of four other mappers in a fixed
     * order: the baseAdapters mapper, then common, core.widget and database. The capacity of 4
     * matches the number of add calls, so the list does not grow.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // Each dependency is created here with a no-argument constructor. The list holds no shared
        // instances, and changing it does not affect later calls.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixretro.common.DataBinderMapperImpl());
        result.add(new com.ixretro.core.widget.DataBinderMapperImpl());
        result.add(new com.ixretro.database.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns an inflated root view into its binding when layoutId belongs to this mapper. There are
     * three outcomes. A layout id not in sparseArray returns null. A known layout with no tag on
     * the view throws RuntimeException. A known layout whose tag is wrong throws
     * IllegalArgumentException. Example: with R.layout.main_item_cloud and a view tagged
     * "layout/main_item_cloud_0", the lookup gives 31, the case for 31 matches the tag, and a new
     * MainItemCloudBindingImpl is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // A resource id that was never put into sparseArray comes back as 0. This includes layouts
        // that belong to the dependency mappers.
        int localizedLayoutId = sparseArray.get(layoutId);
        // Only strictly positive values are handled, which is why no constant is 0. For an unknown
        // id, the body is skipped, the view is never touched and the method falls through to
        // return null.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be handled here, so views from
            // other layouts are never inspected. It is read once and used for both the null check
            // and the string comparison.
            final Object tag = view.getTag();
            // A known layout whose view has no tag fails at once with a generic RuntimeException.
            // This is separate from the IllegalArgumentException thrown later for a tag that is
            // present but wrong.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value from 1 to 47 has a case. Each case compares the tag with the literal
            // string "layout/<name>_0" using equals on the literal. A tag that is not a String, or
            // a String with any other text, fails the test, and the case throws
            // IllegalArgumentException with the received tag in the message. No case falls
            // through, because each one either returns or throws.
            switch(localizedLayoutId) {
                // Local id 1. A view tagged "layout/activity_web_view_0" gets an
                // ActivityWebViewBindingImpl. A view tagged, for example, "layout/main_activity_0"
                // but passed with R.layout.activity_web_view ends in the throw below.
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new ActivityWebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINABOUTACTIVITY: {
                    if ("layout/main_about_activity_0".equals(tag)) {
                        return new MainAboutActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_about_activity is invalid. Received: " + tag);
                }
                // The test is exact equality, not a prefix check.
                // "layout/main_activity_ai_chose_person_0" starts with "layout/main_activity" but
                // still fails here, so a layout id paired with the wrong view is reported, not
                // bound.
                case  LAYOUT_MAINACTIVITY: {
                    if ("layout/main_activity_0".equals(tag)) {
                        return new MainActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                }
                // The three AI-person layouts, local ids 4 to 6, each check their own tag. Mixing
                // up their views therefore throws instead of building the wrong binding class.
                case  LAYOUT_MAINACTIVITYAICHARACTERDETAILS: {
                    if ("layout/main_activity_ai_character_details_0".equals(tag)) {
                        return new MainActivityAiCharacterDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_ai_character_details is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINACTIVITYAICHOSEPERSON: {
                    if ("layout/main_activity_ai_chose_person_0".equals(tag)) {
                        return new MainActivityAiChosePersonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_ai_chose_person is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINACTIVITYAIMARKNEWPERSON: {
                    if ("layout/main_activity_ai_mark_new_person_0".equals(tag)) {
                        return new MainActivityAiMarkNewPersonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_ai_mark_new_person is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINACTIVITYCAMERAPLAY: {
                    if ("layout/main_activity_camera_play_0".equals(tag)) {
                        return new MainActivityCameraPlayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_camera_play is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINACTIVITYDATECHOSE: {
                    if ("layout/main_activity_date_chose_0".equals(tag)) {
                        return new MainActivityDateChoseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_date_chose is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINACTIVITYDOORBELLPLAY: {
                    if ("layout/main_activity_doorbell_play_0".equals(tag)) {
                        return new MainActivityDoorbellPlayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_doorbell_play is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINACTIVITYELECTRONICFENCE: {
                    if ("layout/main_activity_electronic_fence_0".equals(tag)) {
                        return new MainActivityElectronicFenceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_electronic_fence is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINACTIVITYIMAGESHOW: {
                    if ("layout/main_activity_image_show_0".equals(tag)) {
                        return new MainActivityImageShowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_image_show is invalid. Received: " + tag);
                }
                // Local id 12. It is handled like every other case; its name gives it no special
                // path.
                case  LAYOUT_MAINACTIVITYTESTDATE: {
                    if ("layout/main_activity_test_date_0".equals(tag)) {
                        return new MainActivityTestDateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_test_date is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINAIALLPERSONACTIVITY: {
                    if ("layout/main_ai_all_person_activity_0".equals(tag)) {
                        return new MainAiAllPersonActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_ai_all_person_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINAIPERSONINFOACTIVITY: {
                    if ("layout/main_ai_person_info_activity_0".equals(tag)) {
                        return new MainAiPersonInfoActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_ai_person_info_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINAPPVERSIONACTIVITY: {
                    if ("layout/main_app_version_activity_0".equals(tag)) {
                        return new MainAppVersionActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_app_version_activity is invalid. Received: " + tag);
                }
                // The landscape, no-cloud and portrait call layouts, local ids 16 to 18, are
                // separate layouts with separate tags and binding classes. Choosing among them
                // depends on which R.layout id the caller inflated, not on anything checked here.
                case  LAYOUT_MAINCALLLANDSCAPECLOUDACTIVITY: {
                    if ("layout/main_call_landscape_cloud_activity_0".equals(tag)) {
                        return new MainCallLandscapeCloudActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_call_landscape_cloud_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINCALLNOCLOUDACTIVITY: {
                    if ("layout/main_call_no_cloud_activity_0".equals(tag)) {
                        return new MainCallNoCloudActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_call_no_cloud_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINCALLPORTRAITCLOUDACTIVITY: {
                    if ("layout/main_call_portrait_cloud_activity_0".equals(tag)) {
                        return new MainCallPortraitCloudActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_call_portrait_cloud_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINDELETEACTIVITY: {
                    if ("layout/main_delete_activity_0".equals(tag)) {
                        return new MainDeleteActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_delete_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINDELETEPERSONACTIVITY: {
                    if ("layout/main_delete_person_activity_0".equals(tag)) {
                        return new MainDeletePersonActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_delete_person_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINFRAGMENTCAMERA: {
                    if ("layout/main_fragment_camera_0".equals(tag)) {
                        return new MainFragmentCameraBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment_camera is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINFRAGMENTDEVICE: {
                    if ("layout/main_fragment_device_0".equals(tag)) {
                        return new MainFragmentDeviceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment_device is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINFRAGMENTEMPTY: {
                    if ("layout/main_fragment_empty_0".equals(tag)) {
                        return new MainFragmentEmptyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment_empty is invalid. Received: " + tag);
                }
                // Local id 24. Only "layout/main_fragment_main_0" is accepted. Tags of the longer
                // main_fragment_main_* layouts are rejected by this case.
                case  LAYOUT_MAINFRAGMENTMAIN: {
                    if ("layout/main_fragment_main_0".equals(tag)) {
                        return new MainFragmentMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment_main is invalid. Received: " + tag);
                }
                // Local id 25 differs from id 26 below only by the "_vp" part of the tag. Each
                // case accepts its own exact string, so "layout/main_fragment_main_camera_vp_0"
                // with this layout id throws.
                case  LAYOUT_MAINFRAGMENTMAINCAMERA: {
                    if ("layout/main_fragment_main_camera_0".equals(tag)) {
                        return new MainFragmentMainCameraBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment_main_camera is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINFRAGMENTMAINCAMERAVP: {
                    if ("layout/main_fragment_main_camera_vp_0".equals(tag)) {
                        return new MainFragmentMainCameraVpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment_main_camera_vp is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINFRAGMENTMAINDOORBELL: {
                    if ("layout/main_fragment_main_doorbell_0".equals(tag)) {
                        return new MainFragmentMainDoorbellBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment_main_doorbell is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINFRAGMENTMAINRELAY: {
                    if ("layout/main_fragment_main_relay_0".equals(tag)) {
                        return new MainFragmentMainRelayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment_main_relay is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINFRAGMENTNODEVICE: {
                    if ("layout/main_fragment_no_device_0".equals(tag)) {
                        return new MainFragmentNoDeviceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment_no_device is invalid. Received: " + tag);
                }
                // Local ids 30 to 32 are item layouts. They are bound the same way, one view at a
                // time, whenever the caller asks for one of them.
                case  LAYOUT_MAINITEMCAMERAPLAYER: {
                    if ("layout/main_item_camera_player_0".equals(tag)) {
                        return new MainItemCameraPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_item_camera_player is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINITEMCLOUD: {
                    if ("layout/main_item_cloud_0".equals(tag)) {
                        return new MainItemCloudBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_item_cloud is invalid. Received: " + tag);
                }
                // Local id 32. The tag "layout/main_item_cloud_0" passes case 31 but fails here,
                // because the whole string must match.
                case  LAYOUT_MAINITEMCLOUDEMPTYVIEW: {
                    if ("layout/main_item_cloud_empty_view_0".equals(tag)) {
                        return new MainItemCloudEmptyViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_item_cloud_empty_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINLONGVIDEOACTIVITY: {
                    if ("layout/main_long_video_activity_0".equals(tag)) {
                        return new MainLongVideoActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_long_video_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINLONGVIDEOCLOUDFRAGMENT: {
                    if ("layout/main_long_video_cloud_fragment_0".equals(tag)) {
                        return new MainLongVideoCloudFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_long_video_cloud_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINLONGVIDEOSDFRAGMENT: {
                    if ("layout/main_long_video_sd_fragment_0".equals(tag)) {
                        return new MainLongVideoSdFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_long_video_sd_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINMANAGERNOMARKACTIVITY: {
                    if ("layout/main_manager_no_mark_activity_0".equals(tag)) {
                        return new MainManagerNoMarkActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_manager_no_mark_activity is invalid. Received: " + tag);
                }
                // Local id 37, the main_nodata layout. Its tag has no "activity" or "fragment"
                // part, so any change to that layout's name must be made in sparseArray, this case
                // and InnerLayoutIdLookup together.
                case  LAYOUT_MAINNODATA: {
                    if ("layout/main_nodata_0".equals(tag)) {
                        return new MainNodataBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_nodata is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINREMARKPERSONACTIVITY: {
                    if ("layout/main_remark_person_activity_0".equals(tag)) {
                        return new MainRemarkPersonActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_remark_person_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINSDCARDVIDEOACTIVITY: {
                    if ("layout/main_sdcard_video_activity_0".equals(tag)) {
                        return new MainSdcardVideoActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_sdcard_video_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINSELFDATAACTIVITY: {
                    if ("layout/main_self_data_activity_0".equals(tag)) {
                        return new MainSelfDataActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_self_data_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINSHAREACTIVITY: {
                    if ("layout/main_share_activity_0".equals(tag)) {
                        return new MainShareActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_share_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINSHAREMEMBERSACTIVITY: {
                    if ("layout/main_share_members_activity_0".equals(tag)) {
                        return new MainShareMembersActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_share_members_activity is invalid. Received: " + tag);
                }
                // Local id 43 is checked separately from id 42. Their tags differ only by "_info",
                // and exact equality keeps them apart.
                case  LAYOUT_MAINSHAREMEMBERSINFOACTIVITY: {
                    if ("layout/main_share_members_info_activity_0".equals(tag)) {
                        return new MainShareMembersInfoActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_share_members_info_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINSPLASHFRAGMENT: {
                    if ("layout/main_splash_fragment_0".equals(tag)) {
                        return new MainSplashFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_splash_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINTESTACTIVITY: {
                    if ("layout/main_test_activity_0".equals(tag)) {
                        return new MainTestActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_test_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINUPDATEPASSWORD: {
                    if ("layout/main_update_pass_word_0".equals(tag)) {
                        return new MainUpdatePassWordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_update_pass_word is invalid. Received: " + tag);
                }
                // The last case, local id 47. After this switch every positive local id has
                // already returned or thrown, so nothing from inside the switch reaches the final
                // return.
                case  LAYOUT_MAINUPDATEUSERNAME: {
                    if ("layout/main_update_user_name_0".equals(tag)) {
                        return new MainUpdateUserNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_update_user_name is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id was not in sparseArray. Null here means this mapper does
        // not handle the id; it does not signal an error.
        return null;
    }

    /**
     * Converts a root tag such as "layout/main_share_activity_0" back to
     * R.layout.main_share_activity. Null and unknown tags both give 0, the same sentinel
     * sparseArray uses for "not found". The "layout/" prefix and "_0" suffix are part of the key,
     * so a bare layout name returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checked before the map is used, so InnerLayoutIdLookup is not even initialised for a
        // null tag.
        if (tag == null) {
            return 0;
        }
        // The first call here initialises InnerLayoutIdLookup and fills its 47 entries. Later
        // calls only read the map.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only when it is not null. A missing key returns 0, not a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The multi-view version. It returns null for a null or empty array, and for any layout id not
     * in sparseArray. For a known layout, only views[0] is checked, and it must have a tag or
     * RuntimeException is thrown. The switch below has no cases, so a known layout whose first
     * view is tagged also returns null. Example: R.layout.main_nodata with one tagged view gives
     * local id 37, passes the tag check and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Checked first, so views[0] below is never read from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table and the same 0-means-unknown rule as the single-view method.
        int localizedLayoutId = sparseArray.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. Any later views in the array are not looked at.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No layout of this mapper is matched here, so every call that reaches this point
            // leaves the switch and returns null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Returns the name stored for localId, or null for any id not in BrIdNames. SparseArray.get
     * returns null when a key is missing, so the null is passed through unchanged. Example: 2
     * gives "viewModel", and 4 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call here initialises BrIdNames, so its four entries are filled only when a
        // name is first asked for.
        String tmpVal = BrIdNames.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * A holder class whose table fills once, on first use. Ids 0 to 3 are used in order, and each
     * maps to one name. "viewModel" at 2 and "viewmode" at 3 are separate entries that differ in
     * spelling and case.
     */
    private static class BrIdNames {
        /**
         * A capacity of 4 matches the four puts in the block below.
         */
        private static final SparseArray<String> sKeys = new SparseArray<String>(4);
        static {
            // Id 0 maps to "_all".
            sKeys.put(0, "_all");
            sKeys.put(1, "checked");
            sKeys.put(2, "viewModel");
            sKeys.put(3, "viewmode");
        }
    }

    /**
     * The reverse of sparseArray, extended with tag strings. Each key is the same
     * "layout/<name>_0" string that getDataBinder accepts for that layout, and each value is the
     * layout's R.layout id. If the two are edited apart, getLayoutId will return an id whose
     * binding getDataBinder then rejects with IllegalArgumentException. The holder class delays
     * building this map until getLayoutId first needs it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Holds 47 entries, one for each layout in sparseArray. Keys are unique strings, so a
         * repeated put would silently replace the earlier value.
         */
        private static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);
        static {
            // For example, "layout/activity_web_view_0" maps to R.layout.activity_web_view.
            // Passing that id to getDataBinder with a view carrying this tag builds an
            // ActivityWebViewBindingImpl.
            sKeys.put("layout/activity_web_view_0", com.ixretro.abegal.main.R.layout.activity_web_view);
            sKeys.put("layout/main_about_activity_0", com.ixretro.abegal.main.R.layout.main_about_activity);
            // "layout/main_activity_0" is a different key from every "layout/main_activity_*_0"
            // key below. HashMap lookups compare whole strings, so none of them can shadow
            // another.
            sKeys.put("layout/main_activity_0", com.ixretro.abegal.main.R.layout.main_activity);
            sKeys.put("layout/main_activity_ai_character_details_0", com.ixretro.abegal.main.R.layout.main_activity_ai_character_details);
            sKeys.put("layout/main_activity_ai_chose_person_0", com.ixretro.abegal.main.R.layout.main_activity_ai_chose_person);
            sKeys.put("layout/main_activity_ai_mark_new_person_0", com.ixretro.abegal.main.R.layout.main_activity_ai_mark_new_person);
            sKeys.put("layout/main_activity_camera_play_0", com.ixretro.abegal.main.R.layout.main_activity_camera_play);
            sKeys.put("layout/main_activity_date_chose_0", com.ixretro.abegal.main.R.layout.main_activity_date_chose);
            sKeys.put("layout/main_activity_doorbell_play_0", com.ixretro.abegal.main.R.layout.main_activity_doorbell_play);
            sKeys.put("layout/main_activity_electronic_fence_0", com.ixretro.abegal.main.R.layout.main_activity_electronic_fence);
            sKeys.put("layout/main_activity_image_show_0", com.ixretro.abegal.main.R.layout.main_activity_image_show);
            sKeys.put("layout/main_activity_test_date_0", com.ixretro.abegal.main.R.layout.main_activity_test_date);
            sKeys.put("layout/main_ai_all_person_activity_0", com.ixretro.abegal.main.R.layout.main_ai_all_person_activity);
            sKeys.put("layout/main_ai_person_info_activity_0", com.ixretro.abegal.main.R.layout.main_ai_person_info_activity);
            sKeys.put("layout/main_app_version_activity_0", com.ixretro.abegal.main.R.layout.main_app_version_activity);
            sKeys.put("layout/main_call_landscape_cloud_activity_0", com.ixretro.abegal.main.R.layout.main_call_landscape_cloud_activity);
            sKeys.put("layout/main_call_no_cloud_activity_0", com.ixretro.abegal.main.R.layout.main_call_no_cloud_activity);
            sKeys.put("layout/main_call_portrait_cloud_activity_0", com.ixretro.abegal.main.R.layout.main_call_portrait_cloud_activity);
            sKeys.put("layout/main_delete_activity_0", com.ixretro.abegal.main.R.layout.main_delete_activity);
            sKeys.put("layout/main_delete_person_activity_0", com.ixretro.abegal.main.R.layout.main_delete_person_activity);
            sKeys.put("layout/main_fragment_camera_0", com.ixretro.abegal.main.R.layout.main_fragment_camera);
            sKeys.put("layout/main_fragment_device_0", com.ixretro.abegal.main.R.layout.main_fragment_device);
            sKeys.put("layout/main_fragment_empty_0", com.ixretro.abegal.main.R.layout.main_fragment_empty);
            // The key for main_fragment_main. The four keys after it add "_camera", "_camera_vp",
            // "_doorbell" or "_relay" before "_0" and map to their own layout ids.
            sKeys.put("layout/main_fragment_main_0", com.ixretro.abegal.main.R.layout.main_fragment_main);
            sKeys.put("layout/main_fragment_main_camera_0", com.ixretro.abegal.main.R.layout.main_fragment_main_camera);
            sKeys.put("layout/main_fragment_main_camera_vp_0", com.ixretro.abegal.main.R.layout.main_fragment_main_camera_vp);
            sKeys.put("layout/main_fragment_main_doorbell_0", com.ixretro.abegal.main.R.layout.main_fragment_main_doorbell);
            sKeys.put("layout/main_fragment_main_relay_0", com.ixretro.abegal.main.R.layout.main_fragment_main_relay);
            sKeys.put("layout/main_fragment_no_device_0", com.ixretro.abegal.main.R.layout.main_fragment_no_device);
            sKeys.put("layout/main_item_camera_player_0", com.ixretro.abegal.main.R.layout.main_item_camera_player);
            sKeys.put("layout/main_item_cloud_0", com.ixretro.abegal.main.R.layout.main_item_cloud);
            sKeys.put("layout/main_item_cloud_empty_view_0", com.ixretro.abegal.main.R.layout.main_item_cloud_empty_view);
            sKeys.put("layout/main_long_video_activity_0", com.ixretro.abegal.main.R.layout.main_long_video_activity);
            sKeys.put("layout/main_long_video_cloud_fragment_0", com.ixretro.abegal.main.R.layout.main_long_video_cloud_fragment);
            sKeys.put("layout/main_long_video_sd_fragment_0", com.ixretro.abegal.main.R.layout.main_long_video_sd_fragment);
            sKeys.put("layout/main_manager_no_mark_activity_0", com.ixretro.abegal.main.R.layout.main_manager_no_mark_activity);
            // The key for main_nodata. getLayoutId returns R.layout.main_nodata for exactly this
            // string.
            sKeys.put("layout/main_nodata_0", com.ixretro.abegal.main.R.layout.main_nodata);
            sKeys.put("layout/main_remark_person_activity_0", com.ixretro.abegal.main.R.layout.main_remark_person_activity);
            sKeys.put("layout/main_sdcard_video_activity_0", com.ixretro.abegal.main.R.layout.main_sdcard_video_activity);
            sKeys.put("layout/main_self_data_activity_0", com.ixretro.abegal.main.R.layout.main_self_data_activity);
            sKeys.put("layout/main_share_activity_0", com.ixretro.abegal.main.R.layout.main_share_activity);
            sKeys.put("layout/main_share_members_activity_0", com.ixretro.abegal.main.R.layout.main_share_members_activity);
            sKeys.put("layout/main_share_members_info_activity_0", com.ixretro.abegal.main.R.layout.main_share_members_info_activity);
            sKeys.put("layout/main_splash_fragment_0", com.ixretro.abegal.main.R.layout.main_splash_fragment);
            sKeys.put("layout/main_test_activity_0", com.ixretro.abegal.main.R.layout.main_test_activity);
            sKeys.put("layout/main_update_pass_word_0", com.ixretro.abegal.main.R.layout.main_update_pass_word);
            // The last of the 47 entries. It matches the main_update_user_name put in sparseArray
            // and the case for local id 47.
            sKeys.put("layout/main_update_user_name_0", com.ixretro.abegal.main.R.layout.main_update_user_name);
        }
    }
}
