/*
 * Drives the footprint screen in Robolectric against the local test server: the counts it shows,
 * server errors as toasts, the ignore button, and the see flow that verifies an ID card in
 * VerifyIdentityActivity before the health record may open. Replies come on a background thread,
 * so each check first waits on the main looper through TestSupport.waitUntil.
 */
package com.health.patient.medicalfootprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.health.patient.TestSupport;
import com.health.patient.healthrecord.HealthRecordActivity;
import com.health.patient.medicalfootprint.v.MedicalFootprintActivity;
import com.health.patient.verifyidentity.v.VerifyIdentityActivity;
import com.xinxiang.center.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MedicalFootprintActivityTest {

    /**
     * Runs once for the class; a later class finds toogoo.host already set and reuses the running
     * server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    private static MedicalFootprintActivity open(String personId) {
        // setup() takes the activity through create, start and resume before the test touches it.
        return Robolectric.buildActivity(MedicalFootprintActivity.class, new Intent().putExtra("person_id", personId))
                .setup().get();
    }

    @Test
    public void showsTheCountsComputedByTheServer() throws Exception {
        TestSupport.login();
        MedicalFootprintActivity activity = open("p1");
        TextView register = activity.findViewById(R.id.register);
        TestSupport.waitUntil(() -> register.getText().length() > 0);

        assertEquals("Registered 2 times", register.getText().toString());
        assertEquals("Examined 1 times", ((TextView) activity.findViewById(R.id.inspect)).getText().toString());
        assertEquals("Lab-tested 3 times", ((TextView) activity.findViewById(R.id.criterion)).getText().toString());
        Spanned text = (Spanned) register.getText();
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        // "Registered " is eleven characters, so the colour span from 11 to 12 covers exactly the
        // count 2.
        assertEquals(11, text.getSpanStart(span));
        assertEquals(12, text.getSpanEnd(span));
    }

    @Test
    public void aFailedRequestShowsTheServersMessage() throws Exception {
        // No login is saved in this test, so the local test server answers with its log-in
        // message.
        open("p1");
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());

        TestSupport.login();
        // p9 matches no patient in the local test server's data.
        open("p9");
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Unknown person: p9", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ignoreClosesTheScreen() {
        MedicalFootprintActivity activity = open("p1");
        // click also runs the looper, so the click handler has run before the check.
        TestSupport.click(activity.findViewById(R.id.ignore));
        assertTrue(activity.isFinishing());
    }

    /** Taps "see", enters the ID-card number and hands the verification's result back. */
    private static void verify(MedicalFootprintActivity footprint, String idCard) throws Exception {
        // Robolectric records the started intent without launching it, so the verify screen is
        // built by hand from that intent and its result is fed back through receiveResult.
        TestSupport.click(footprint.findViewById(R.id.see));
        Intent request = shadowOf(footprint).getNextStartedActivity();
        assertEquals(VerifyIdentityActivity.class.getName(), request.getComponent().getClassName());
        VerifyIdentityActivity verify = Robolectric.buildActivity(VerifyIdentityActivity.class, request).setup().get();
        ((EditText) verify.findViewById(R.id.id_card)).setText(idCard);
        TestSupport.click(verify.findViewById(R.id.confirm));
        // Finishing shows that the verification reply has arrived and set the result.
        TestSupport.waitUntil(verify::isFinishing);
        ShadowActivity result = shadowOf(verify);
        shadowOf(footprint).receiveResult(request, result.getResultCode(), result.getResultIntent());
    }

    @Test
    public void seeWithTheOwnIdCardOpensTheHealthRecord() throws Exception {
        TestSupport.login();
        MedicalFootprintActivity footprint = open("p1");
        // This number belongs to p1, the person on screen, so the screen forwards to the health
        // record and closes.
        verify(footprint, "410101199001011234");

        Intent next = shadowOf(footprint).getNextStartedActivity();
        assertEquals("p1", next.getStringExtra("person_id"));
        assertTrue(footprint.isFinishing());
        HealthRecordActivity record = Robolectric.buildActivity(HealthRecordActivity.class, next).setup().get();
        // HealthRecordActivity's only view is its ListView, the first child of the content frame.
        ListAdapter records = ((ListView) ((ViewGroup) record.findViewById(android.R.id.content)).getChildAt(0)).getAdapter();
        // Six rows is the record count the local test server holds for p1.
        TestSupport.waitUntil(() -> records.getCount() == 6);
        assertEquals("2026-03-02  appointment  Internal medicine", records.getItem(0));
    }

    @Test
    public void seeWithAnotherPatientsIdCardOnlyCloses() throws Exception {
        TestSupport.login();
        MedicalFootprintActivity footprint = open("p1");
        // This number belongs to another patient: verification succeeds, but the screen starts
        // nothing and just closes.
        verify(footprint, "410101198505054321");

        assertNull(shadowOf(footprint).getNextStartedActivity());
        assertTrue(footprint.isFinishing());
    }

    @Test
    public void anEmptyIdCardSendsNothing() throws Exception {
        // Built without an intent and without a saved login.
        VerifyIdentityActivity verify = Robolectric.buildActivity(VerifyIdentityActivity.class).setup().get();
        TestSupport.click(verify.findViewById(R.id.confirm));
        // The pause gives a reply to any request that did go out time to arrive, so a second toast
        // or a finish would show.
        Thread.sleep(300);
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Please enter the ID card number", ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isFinishing());
    }
}
