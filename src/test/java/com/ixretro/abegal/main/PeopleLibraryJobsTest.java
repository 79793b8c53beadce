/*
 * Checks the people library and its related screens against the test server: each test builds
 * screens with Robolectric, taps rows and buttons, and then compares screen counts with the
 * server's ai_labels, cloud_clips or device records. The setup gives each test a new owner with
 * one camera and four people spread over five clips, oldest first: Ann (named, two clips), Bob
 * (named), an unnamed face scored near Ann, and an unnamed stranger. When one screen starts
 * another, the test takes the started intent, builds that screen itself, and passes its result
 * back to the caller through returnResult. The tap and returnResult helpers first wait until the
 * row or the finish they need is actually there.
 */
package com.ixretro.abegal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixretro.abegal.main.ui.ai.AIAllPersonActivity;
import com.ixretro.abegal.main.ui.ai.AICharacterDetailsActivity;
import com.ixretro.abegal.main.ui.ai.AIMarkNewPersonActivity;
import com.ixretro.abegal.main.ui.ai.AIPersonInfoActivity;
import com.ixretro.abegal.main.ui.ai.AISelectPersonActivity;
import com.ixretro.abegal.main.ui.ai.DeletePersonActivity;
import com.ixretro.abegal.main.ui.ai.RemarkPersonActivity;
import com.ixretro.abegal.main.ui.delete.DeleteMangerActivity;
import com.ixretro.abegal.main.ui.delete.MangerNoMarkPeopleActivity;
import com.ixretro.abegal.main.ui.share.ShareAccountActivity;
import com.ixretro.abegal.main.ui.share.ShareMembersActivity;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.database.ai.AIAllPeopleItemBean;
import com.ixretro.database.wrapper.ABAIPersonWrapper;
import com.ixretro.stubs.server.AiApi;
import com.ixretro.stubs.server.CloudApi;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The people library and the share members list, for a
 * user whose camera's clips show two named people (Ann, Bob) and two unknown faces, one of them
 * like Ann.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleLibraryJobsTest extends MainScreens {
    /**
     * Static, so it keeps counting across the tests run in one JVM. Each setup and each extra user
     * therefore gets a phone number that no earlier user has.
     */
    private static int users;
    private JsonObject owner;
    private JsonObject garden;
    private JsonObject ann;
    private JsonObject bob;
    private JsonObject likeAnn;
    private JsonObject stranger;

    @Before
    public void library() throws Exception {
        // Post-increment appends the current count and then bumps it. The first setup gets suffix
        // 0, the next user gets 1, and so on, even across the different prefixes used below.
        owner = server.addUser("+1555030" + users++, null, "abc123");
        garden = server.addDevice(owner, "Garden", "abegal-c1");
        long now = System.currentTimeMillis();
        // Each clip is one second newer than the last, so the five clips have a fixed time order.
        // A null lid asks addFace for a new person, and named then sets the label and status on
        // the returned record.
        ann = named(AiApi.addFace(server, clip(now - 5000), null, 1, 0, 0), "Ann");
        // Passing Ann's lid puts this clip under Ann instead of creating a person, so Ann ends up
        // with the two clips that openDetails waits for.
        AiApi.addFace(server, clip(now - 4000), ann.get("lid").getAsString());
        bob = named(AiApi.addFace(server, clip(now - 3000), null, 0, 1, 0), "Bob");
        // Left unnamed on purpose: this face and the stranger are the two unmarked people, and
        // this one is the face the merge test offers to join with Ann.
        likeAnn = AiApi.addFace(server, clip(now - 2000), null, 0.95, 0.1, 0);
        stranger = AiApi.addFace(server, clip(now - 1000), null, 0, 0, 1);
        signIn(owner);
        CommonUtils.setContext(RuntimeEnvironment.getApplication()); // as the main screen leaves it
    }

    /**
     * Every clip is added to the one garden camera with the same type argument; only the time
     * differs.
     */
    private JsonObject clip(long at) {
        return CloudApi.addClip(server, garden, "2", at);
    }

    /**
     * Changes the given face record in place and returns it, so the call can wrap addFace
     * directly.
     */
    private static JsonObject named(JsonObject face, String label) {
        face.addProperty("label", label);
        face.addProperty("status", 1);
        return face;
    }

    private static String lid(JsonObject face) {
        return face.get("lid").getAsString();
    }

    /**
     * Waits until the marked count reads "(2)", so both named people have loaded before any test
     * looks at the adapters.
     */
    private static AIAllPersonActivity openLibrary() throws InterruptedException {
        AIAllPersonActivity library = Robolectric.buildActivity(AIAllPersonActivity.class).setup().get();
        waitFor("the people", () -> "(2)".equals(library.binding.tvRemarkNum.getText().toString()));
        return library;
    }

    /** Taps the view with this id in the row at the position, once the row is shown. */
    private static void tap(RecyclerView list, int position, int id) throws InterruptedException {
        // The supplier stays null until the RecyclerView has laid out a holder at that position,
        // so the click below never hits a row that has not been bound.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Hands the result of the finished screen back to the screen that started it with the request. */
    private static void returnResult(Activity caller, Intent request, Activity finished) throws InterruptedException {
        waitFor("the screen closes", finished::isFinishing);
        // Robolectric does not carry results between activities the test built one by one. This
        // feeds the finished screen's result code and intent to the caller's onActivityResult for
        // the matching request.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Collects, in table order, the label of every ai_labels row belonging to this setup's owner,
     * so tests can see which people are left after deletes and merges.
     */
    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (JsonObject face : server.table("ai_labels")) {
            // Comparing _user with the owner's id leaves out rows from the other users that tests
            // add.
            if (face.get("_user").equals(owner.get("id"))) labels.add(face.get("label").getAsString());
        }
        return labels;
    }

    @Test
    public void listsMarkedPeopleByInitialAndUnmarkedOnes() throws Exception {
        AIAllPersonActivity library = openLibrary();
        // The two unmarked people are the face near Ann and the stranger.
        assertEquals("(2)", library.binding.tvNoRemarkNum.getText().toString());
        // Ann comes before Bob in the marked adapter, matching the ordering by initial that the
        // test name describes.
        assertEquals("Ann", library.aiAllPeopleMarkedAdapter.getData().get(0).getLabel());
        assertEquals("Bob", library.aiAllPeopleMarkedAdapter.getData().get(1).getLabel());
        assertEquals(View.GONE, library.binding.llMarkedNoPeople.getVisibility());
        View unmarked = waitFor("an unmarked row", () -> library.binding.rlNoRemarkPerson.findViewHolderForAdapterPosition(0)).itemView;
        // Each unmarked person has exactly one clip, so the appearance label reads "1hits".
        assertEquals("1hits", ((TextView) unmarked.findViewById(R.id.tv_apear_time)).getText().toString());
        // The library also writes the people into the local database. Filtering on this setup's
        // four lids keeps rows from any other user out of the count.
        waitFor("the copies in the database", () -> ABAIPersonWrapper.getInstance().obtainAllAiPersonInfo().stream()
                .filter(p -> List.of(lid(ann), lid(bob), lid(likeAnn), lid(stranger)).contains(p.getLid())).count() == 4);
    }

    @Test
    public void aUserWithoutPeopleSeesTheEmptyNotes() throws Exception {
        // Signs in as a newly added user with no faces, so both lists load empty.
        signIn(server.addUser("+1555038" + users++, null, "abc123"));
        AIAllPersonActivity library = Robolectric.buildActivity(AIAllPersonActivity.class).setup().get();
        waitFor("the empty notes", () -> library.binding.llMarkedNoPeople.getVisibility() == View.VISIBLE
                && library.binding.llNoMarkedNoPeople.getVisibility() == View.VISIBLE);
        assertEquals("(0)", library.binding.tvRemarkNum.getText().toString());
    }

    @Test
    public void deletesAMarkedPersonAfterConfirming() throws Exception {
        AIAllPersonActivity library = openLibrary();
        // Row 1 of the marked list is Bob, because Ann sorts first.
        tap(library.binding.rlRemarkPerson, 1, R.id.delete_item);
        assertEquals(View.VISIBLE, library.binding.rlPeopleDialog.getVisibility());
        // Deleting a person goes through the in-screen confirmation dialog; nothing is removed
        // until this confirm.
        library.binding.deletePeopleConfirm.performClick();
        // The marked count drops from (2) to (1) once the server delete and the reload are done.
        waitFor("the list without Bob", () -> "(1)".equals(library.binding.tvRemarkNum.getText().toString()));
        assertNull(server.find("ai_labels", "lid", lid(bob)));
        assertEquals("Ann", library.aiAllPeopleMarkedAdapter.getData().get(0).getLabel());
    }

    @Test
    public void bulkDeletesUnmarkedPeopleThroughTheManager() throws Exception {
        AIAllPersonActivity library = openLibrary();
        // The more button starts the delete menu. That menu's result then makes the library start
        // the bulk manager, which is why two requests are taken from the started intents.
        library.binding.ivAiMore.performClick();
        Intent menuRequest = nextIntent();
        DeleteMangerActivity menu = Robolectric.buildActivity(DeleteMangerActivity.class, menuRequest).setup().get();
        menu.findViewById(R.id.ll_delete).performClick();
        returnResult(library, menuRequest, menu);

        Intent managerRequest = nextIntent();
        MangerNoMarkPeopleActivity manager = Robolectric.buildActivity(MangerNoMarkPeopleActivity.class, managerRequest).setup().get();
        // Both the manager's list and its adapter must reach two (the near-Ann face and the
        // stranger) before select-all, or it would select fewer rows.
        waitFor("the unmarked people", () -> manager.getListNoMark().size() == 2 && manager.binding.recyclerview.getAdapter().getItemCount() == 2);
        manager.binding.llAllChose.performClick();
        manager.binding.tvDeletePeople.performClick();
        manager.binding.deletePeopleConfirm.performClick();
        returnResult(library, managerRequest, manager);
        // After the bulk delete only the two named people remain on the server.
        assertEquals(List.of("Ann", "Bob"), labels());
        waitFor("no unmarked people left", () -> "(0)".equals(library.binding.tvNoRemarkNum.getText().toString()));
    }

    @Test
    public void namesAnUnknownPersonFromTheLibrary() throws Exception {
        AIAllPersonActivity library = openLibrary();
        // Looks up the stranger's position instead of assuming an order in the unmarked list.
        int row = library.getListNoMark().indexOf(library.getListNoMark().stream().filter(p -> p.getLid().equals(lid(stranger))).findFirst().get());
        tap(library.binding.rlNoRemarkPerson, row, R.id.tv_to_remark);
        Intent request = nextIntent();
        AIMarkNewPersonActivity mark = Robolectric.buildActivity(AIMarkNewPersonActivity.class, request).setup().get();
        ((android.widget.EditText) mark.findViewById(R.id.ed_mark_name)).setText("Carol");
        mark.findViewById(R.id.btn_next).performClick();
        // The library only refreshes after the mark screen's result reaches it, which is when the
        // count moves to (3).
        returnResult(library, request, mark);
        waitFor("Carol among the marked", () -> "(3)".equals(library.binding.tvRemarkNum.getText().toString()));
        assertEquals("Carol", server.find("ai_labels", "lid", lid(stranger)).get("label").getAsString());
    }

    @Test
    public void mergesAnUnknownPersonIntoTheLikePersonChosen() throws Exception {
        // Opens the mark screen directly, with the extras that carry the unnamed near-Ann face's
        // cover and lid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIMarkNewPersonActivity.class)
                .putExtra("imageUrl", likeAnn.get("cover").getAsString()).putExtra("lid", lid(likeAnn)).putExtra("requestCode", 10091);
        AIMarkNewPersonActivity mark = Robolectric.buildActivity(AIMarkNewPersonActivity.class, intent).setup().get();
        RecyclerView alike = mark.findViewById(R.id.rc_similarity_person);
        // Exactly one like person must be offered before the tap.
        waitFor("the like people", () -> alike.getAdapter().getItemCount() == 1);
        // Tapping a like person's head chooses it, so the next button merges this face into that
        // person instead of naming it.
        tap(alike, 0, R.id.iv_person_head);
        mark.findViewById(R.id.btn_next).performClick();
        waitFor("the screen closes", mark::isFinishing);
        assertEquals(10091, shadowOf(mark).getResultCode());
        assertTrue(shadowOf(mark).getResultIntent().getBooleanExtra("needRefresh", false));
        // The merged face's own label row is gone from the server.
        assertNull(server.find("ai_labels", "lid", lid(likeAnn)));
        // Ann and Bob stay, and the only other row left is the stranger, whose label is still
        // empty.
        assertEquals(List.of("Ann", "Bob", ""), labels());
    }

    /**
     * Waits for two clips, so it only suits Ann, the one person the setup gives two clips.
     */
    private AICharacterDetailsActivity openDetails(JsonObject face) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AICharacterDetailsActivity.class)
                .putExtra("cover", face.get("cover").getAsString()).putExtra("label", face.get("label").getAsString())
                .putExtra("personId", lid(face)).putExtra("requestCode", 10097);
        AICharacterDetailsActivity details = Robolectric.buildActivity(AICharacterDetailsActivity.class, intent).setup().get();
        waitFor("the clips", () -> details.aiCharacterDetailsAdapter.getData().size() == 2);
        return details;
    }

    @Test
    public void personDetailsListClipsAndRenameThePerson() throws Exception {
        AICharacterDetailsActivity details = openDetails(ann);
        assertEquals("Ann", details.binding.tvMark.getText().toString());
        assertEquals(View.VISIBLE, details.binding.llApear.getVisibility());
        // The edit icon starts the rename screen. Its toolbar's right button saves, and the result
        // then updates this details screen.
        details.binding.ivEdit.performClick();
        Intent request = nextIntent();
        RemarkPersonActivity remark = Robolectric.buildActivity(RemarkPersonActivity.class, request).setup().get();
        remark.binding.edRemark.setText("Anna");
        remark.findViewById(com.ixretro.common.R.id.tv_toolbar_right).performClick();
        returnResult(details, request, remark);
        assertEquals("Anna", details.binding.tvMark.getText().toString());
        assertEquals("Anna", server.find("ai_labels", "lid", lid(ann)).get("label").getAsString());
    }

    @Test
    public void ownerChangesThePersonsPictureOthersCannot() throws Exception {
        // Granting storage and camera up front lets the header tap start the picker straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AICharacterDetailsActivity details = openDetails(ann);
        details.binding.ivMemberHeader.performClick();
        Intent pick = nextIntent();
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        byte[] picture;
        // The near-Ann face's cover, fetched from the server, becomes the new picture, so its
        // exact bytes can be compared after the upload.
        try (InputStream in = new URL(likeAnn.get("cover").getAsString()).openStream()) {
            picture = in.readAllBytes();
        }
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        Files.write(photo.toPath(), picture);
        // Acts as the picker returning one selected file path, in the result shape that the
        // Matisse picker uses.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo.getPath()))));
        // Reads Ann's cover only after the details screen reports that everything needs
        // refreshing. Until then the supplier returns null and the wait keeps going.
        String cover = waitFor("the new picture", () -> details.getNeedRefreshAll() ? server.find("ai_labels", "lid", lid(ann)).get("cover").getAsString() : null);
        try (InputStream in = new URL(cover).openStream()) {
            // The cover URL must serve exactly the bytes that were picked.
            assertTrue(Arrays.equals(picture, in.readAllBytes()));
        }

        // With mDeviceMine set to "no" the details screen opens as a viewer who does not own the
        // device.
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), AICharacterDetailsActivity.class)
                .putExtra("cover", cover).putExtra("label", "Ann").putExtra("personId", lid(ann)).putExtra("mDeviceMine", "no");
        AICharacterDetailsActivity notOwner = Robolectric.buildActivity(AICharacterDetailsActivity.class, shared).setup().get();
        assertEquals(View.GONE, notOwner.binding.ivEdit.getVisibility());
        notOwner.binding.ivMemberHeader.performClick();
        // For that viewer the header tap starts no activity, and the edit icon is hidden.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void renamingToAnotherPersonsNameIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemarkPersonActivity.class)
                .putExtra("lid", lid(ann)).putExtra("label", "Ann");
        RemarkPersonActivity remark = Robolectric.buildActivity(RemarkPersonActivity.class, intent).setup().get();
        // Bob is already another person's label, so saving must be refused.
        remark.binding.edRemark.setText("Bob");
        remark.findViewById(com.ixretro.common.R.id.tv_toolbar_right).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ai_label_error), toast());
        // The screen stays open and the server keeps the old label.
        assertFalse(remark.isFinishing());
        assertEquals("Ann", server.find("ai_labels", "lid", lid(ann)).get("label").getAsString());
    }

    @Test
    public void deletesAClipOfThePersonThroughTheMenu() throws Exception {
        AICharacterDetailsActivity details = openDetails(ann);
        // Remembers the first clip's id so its removal from the server can be checked.
        String clip = details.aiCharacterDetailsAdapter.getData().get(0).getId();
        tap(details.binding.recyclerview, 0, R.id.iv_more);
        Intent request = nextIntent();
        DeleteMangerActivity menu = Robolectric.buildActivity(DeleteMangerActivity.class, request).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ai_delete_events), menu.<android.widget.TextView>findViewById(R.id.tv_delete_title).getText().toString());
        menu.findViewById(R.id.ll_delete).performClick();
        returnResult(details, request, menu);
        // The menu's result only opens the details screen's own confirm dialog; the clip is
        // deleted after this confirm.
        details.binding.deletePeopleConfirm.performClick();
        waitFor("one clip left", () -> details.aiCharacterDetailsAdapter.getData().size() == 1);
        assertNull(server.find("cloud_clips", "id", clip));
    }

    @Test
    public void picksAPersonAsTheEventFilter() throws Exception {
        // selectLabels carries Bob's lid, so Bob starts out checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AISelectPersonActivity.class).putExtra("selectLabels", lid(bob));
        AISelectPersonActivity select = Robolectric.buildActivity(AISelectPersonActivity.class, intent).setup().get();
        // Three entries: a leading entry for everyone (checked below as row 0), followed by the
        // two marked people.
        waitFor("all and the marked people", () -> select.aiSelectedPeopleMarkedAdapter.getItemCount() == 3);
        List<AIAllPeopleItemBean> people = select.aiSelectedPeopleMarkedAdapter.getData();
        // The leading entry is not checked, because one specific person was preselected.
        assertFalse(people.get(0).isChecked());
        assertTrue(people.stream().anyMatch(p -> lid(bob).equals(p.getLid()) && p.isChecked()));
        int annRow = people.indexOf(people.stream().filter(p -> lid(ann).equals(p.getLid())).findFirst().get());
        // A single tap on a person both picks it and closes the screen with that person's lid and
        // label.
        tap(select.findViewById(R.id.rc_ai_chose_person), annRow, R.id.iv_person_head);
        assertEquals(10093, shadowOf(select).getResultCode());
        assertEquals(lid(ann), shadowOf(select).getResultIntent().getStringExtra("lid"));
        assertEquals("Ann", shadowOf(select).getResultIntent().getStringExtra("mark"));
    }

    @Test
    public void personInfoFetchesTheClipsAndDeletePersonShowsItsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIPersonInfoActivity.class).putExtra("personId", lid(ann));
        AIPersonInfoActivity info = Robolectric.buildActivity(AIPersonInfoActivity.class, intent).setup().get();
        // The view model's clip result is null until the fetch lands, and then it reports Ann's
        // two clips.
        waitFor("the clips", () -> info.viewModel.getCloudVideoResultBeanMutableLiveData().getValue() != null
                && info.viewModel.getCloudVideoResultBeanMutableLiveData().getValue().getNumResults() == 2);
        // Built without extras; the test only checks that its page, with the toolbar, inflates.
        DeletePersonActivity delete = Robolectric.buildActivity(DeletePersonActivity.class).setup().get();
        assertTrue(delete.binding.getRoot().findViewById(R.id.tl_toolbar) != null);
    }

    @Test
    public void removesAShareMemberFromTheMembersList() throws Exception {
        JsonObject friend = server.addUser("+1555039" + users++, null, "abc123");
        // The owner asks for a share code for the garden camera, and call returns the token from
        // the reply's data.
        String code = call("POST", "assignments/share/" + deviceToken(garden) + "/qr", owner);
        // The friend binds that code and becomes the camera's only share member.
        call("POST", "assignments/share/bind/" + code + "/qr", friend);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareAccountActivity.class)
                .putExtra("SETTING_DEVICETOKEN", deviceToken(garden)).putExtra("SETTING_DEVICENAME", "Garden")
                .putExtra("url", "").putExtra("userName", "Olga");
        ShareAccountActivity share = Robolectric.buildActivity(ShareAccountActivity.class, intent).setup().get();
        // The share screen lists one member once the server's list has loaded.
        waitFor("the members", () -> share.getResults().size() == 1);
        share.binding.ivMembersList.performClick();
        ShareMembersActivity members = next(ShareMembersActivity.class);
        assertEquals("1" + members.getString(R.string.unit_p), members.binding.tvSeeNum.getText().toString());
        // Deletes the one member, with confirmation, from the members list opened from the share
        // screen.
        tap(members.binding.recyclerview, 0, R.id.delete_item);
        members.binding.deleteConfirm.performClick();
        waitFor("no member left", () -> members.getResults().isEmpty());
        assertEquals("0" + members.getString(R.string.unit_p), members.binding.tvSeeNum.getText().toString());
        assertEquals(0, garden.getAsJsonArray("_members").size());
    }

    /** A request to the main base as the user; the share code's token from the answer, if any. */
    private static String call(String method, String path, JsonObject user) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        c.setRequestMethod(method);
        // Each request is authorised as the given user through a token issued by the test server.
        c.setRequestProperty("Authorization", server.issueToken(user));
        // getInputStream throws on an HTTP error status, so a failed request stops the test here.
        String body = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        JsonObject data = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        // A reply status of 0 is expected; the raw body is the failure message so the server's
        // answer shows.
        assertEquals(body, 0, data.get("status").getAsInt());
        // Replies whose data is an object carry a token, such as the share code. Any other data,
        // as in the bind reply, gives null.
        return data.get("data").isJsonObject() ? data.getAsJsonObject("data").get("token").getAsString() : null;
    }
}
