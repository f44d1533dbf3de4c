/*
 * Walks the photo steps of registration: the album page, the real-person photo page and the ID
 * card or passport page, checking which screen opens next and what the server stored. Each pick
 * taps a view that opens PictureSelector, checks that the picker was started, then hands one small
 * temporary image back through PictureSelectionConfig.listener as the picker's result and waits
 * for the upload. The picker's double-tap guard is reset before each pick. tapNextInVain checks
 * refusals by waiting out replies before asserting that no new screen opened.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalritec.nine.activity.BeforeTakePhotoActivity;
import com.jalritec.nine.activity.CongratulationsActivity;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.activity.PhotoUploadActivity;
import com.jalritec.nine.activity.UploadIdCardActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 album photos and the real-person photo that finish registration, J11 the ID card or passport. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationPhotosTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    /** Late replies and sessions of this test end with it. */
    @After
    public void endProcess() {
        AppRun.newProcess();
    }

    @Test
    public void uploadTwoAlbumPhotosAndARealPhotoToFinishRegistration() throws IOException {
        Api user = Api.newUser("13510000001").signInHere();
        Activity album = AppRun.launch(PhotoUploadActivity.class);
        pickAlbumPhoto(album, 0);
        pickAlbumPhoto(album, 1);
        // Two album photos let Next open the real-person photo page.
        Activity real = next(album, R.id.btn_next);
        assertEquals(BeforeTakePhotoActivity.class, real.getClass());
        // The real photo comes back as a compressed file, while every other pick comes back as a
        // cropped one.
        pick(real, R.id.layout_upload, true);
        AppRun.waitFor(() -> shadowOf(real).peekNextStartedActivity() != null);
        Activity done = AppRun.next(real);
        assertEquals(CongratulationsActivity.class, done.getClass());
        // The real-photo page closes itself once the congratulations screen opens.
        assertTrue(real.isFinishing());
        AppRun.tap(done.findViewById(R.id.btn_go));
        // The component's class name is compared because the intent is only read, never launched.
        assertEquals(HomePageActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());

        JsonObject me = user.call("GET", "/api/user", null).getAsJsonObject();
        assertEquals(2, me.getAsJsonArray("albumPictures").size());
        assertTrue(me.get("realPicture").getAsString().contains("/api/container/avatar/download/"));
        // After all photos the account is registered but still unverified.
        assertEquals("unverified", me.get("registrationStatus").getAsString());
    }

    @Test
    public void fewerThanTwoAlbumPhotosCannotGoOn() throws IOException {
        Api user = Api.newUser("13510000002").signInHere();
        Activity album = AppRun.launch(PhotoUploadActivity.class);
        pickAlbumPhoto(album, 0);
        pickAlbumPhoto(album, 1);
        // Deleting the first photo leaves one, below the two that Next needs.
        AppRun.tap(item(album, R.id.recycle_view_photo, 0).findViewById(R.id.iv_delete));
        tapNextInVain(album);
        // Nothing about the album was stored.
        assertFalse(user.call("GET", "/api/user", null).getAsJsonObject().has("albumPictures"));
    }

    @Test
    public void uploadBothSidesOfTheIdCard() throws IOException {
        Api user = Api.newUser("13511000001").signInHere();
        Activity id = AppRun.launch(UploadIdCardActivity.class);
        pick(id, R.id.layout_id_card_front, false);
        pick(id, R.id.layout_id_card_back, false);
        // With both sides uploaded, Next ends at the congratulations screen.
        assertEquals(CongratulationsActivity.class, next(id, R.id.btn_next).getClass());
        JsonObject card = idPictures(user).get(0).getAsJsonObject();
        assertTrue(card.get("front").getAsString().contains("/api/container/avatar/download/"));
        assertTrue(card.get("back").getAsString().contains("/api/container/avatar/download/"));
    }

    @Test
    public void aPassportNeedsOnlyItsPhotoPage() throws IOException {
        Api user = Api.newUser("13511000002").signInHere();
        Activity id = AppRun.launch(UploadIdCardActivity.class);
        // Choosing no ID card opens a popup, and its passport option swaps the two card sides for
        // a single passport area.
        AppRun.tap(id.findViewById(R.id.tv_no_id_card));
        AppRun.tap(AppRun.popupView(R.id.popup_tv_passport));
        AppRun.advance(100);
        assertEquals(View.VISIBLE, id.findViewById(R.id.layout_passport).getVisibility());
        assertEquals(View.GONE, id.findViewById(R.id.layout_id_card_front).getVisibility());
        pick(id, R.id.layout_passport, false);
        assertEquals(CongratulationsActivity.class, next(id, R.id.btn_next).getClass());
        JsonObject passport = idPictures(user).get(0).getAsJsonObject();
        assertTrue(passport.get("front").getAsString().contains("/api/container/avatar/download/"));
        assertEquals("", passport.get("back").getAsString());
    }

    @Test
    public void oneSideOfTheIdCardCannotGoOnButSkipCan() throws IOException {
        Api user = Api.newUser("13511000003").signInHere();
        Activity id = AppRun.launch(UploadIdCardActivity.class);
        // Next is refused with no side picked and again with only the front.
        tapNextInVain(id);
        pick(id, R.id.layout_id_card_front, false);
        tapNextInVain(id);
        // Skip moves on without storing any ID pictures.
        assertEquals(CongratulationsActivity.class, next(id, R.id.tv_skip).getClass());
        assertFalse(user.call("GET", "/api/user", null).getAsJsonObject().has("idPictures"));
    }

    /** Taps the album's add cell at this position and picks a photo there. */
    private static void pickAlbumPhoto(Activity album, int position) throws IOException {
        // The photo view's id comes from the commonbase R class.
        View add = item(album, R.id.recycle_view_photo, position).findViewById(com.jalritec.commonbase.R.id.iv_photo);
        pick(album, add, false);
    }

    private static void pick(Activity page, int id, boolean compressed) throws IOException {
        pick(page, page.findViewById(id), compressed);
    }

    /**
     * Taps the view that opens PictureSelector and hands back what the picker gives the app: one
     * image file, cropped (cut path) or compressed; then lets the upload finish.
     */
    private static void pick(Activity page, View opener, boolean compressed) throws IOException {
        pickerTakesTaps();
        AppRun.tap(opener);
        AppRun.advance(100);
        Intent picker = shadowOf(page).getNextStartedActivity();
        // Only checks that the screen started belongs to the picker library; that screen is not
        // driven, and its result is delivered below instead.
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        File image = File.createTempFile("picked", ".png");
        // A few bytes make the temp file real and non-empty for the upload to read.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        // Exactly one of cut path and compress path is set, chosen by compressed.
        media.setCutPath(compressed ? null : image.getPath());
        media.setCompressPath(compressed ? image.getPath() : null);
        // Delivers a one-item result through the picker's static listener, the call the app's
        // picking code receives.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // Waits for the upload so the next step sees the server's reply.
        AppRun.waitForReplies();
    }

    /** The user's taps are further apart than the picker's double-tap guard (800 ms of wall time). */
    private static void pickerTakesTaps() {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The field is static, hence the null target; zero makes the next tap look far from
            // the last one.
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tapNextInVain(Activity page) {
        // Advancing before and after the tap, with replies waited out in between, gives any late
        // navigation the chance to appear before asserting that none did.
        AppRun.advance(100);
        AppRun.tap(page.findViewById(R.id.btn_next));
        AppRun.waitForReplies();
        AppRun.advance(100);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** Taps the view and waits for the screen the app opens next. */
    private static Activity next(Activity page, int id) {
        AppRun.tap(page.findViewById(id));
        AppRun.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        return AppRun.next(page);
    }

    private static View item(Activity page, int recyclerId, int position) {
        // Lets the list lay out first; before that the holder at the position is null and reading
        // itemView would throw.
        AppRun.advance(100);
        return ((RecyclerView) page.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The ID pictures the server keeps for the user (the app sends them as a JSON text). */
    private static JsonArray idPictures(Api user) {
        // Reads the field back as JSON text and parses it into an array with one object per
        // upload, each having front and back.
        return com.google.gson.JsonParser.parseString(user.call("GET", "/api/user", null).getAsJsonObject().get("idPictures").toString()).getAsJsonArray();
    }
}
