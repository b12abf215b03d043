package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;

import com.quasarix.otoreport.library.MemberSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.BackendServer;
import stub.SignIn;

@RunWith(RobolectricTestRunner.class)
public class DataViewModelTest {

    @Test
    public void updateWithTheScheduleScreensAssignmentsChangesTheSummaryAndKeepsTheSession() throws Exception {
        BackendServer.Member member = new BackendServer(0).addMember("M001", "Budi", "150000", "2500", "40");
        SignIn.signIn(RuntimeEnvironment.getApplication(), member);
        DataViewModel model = new DataViewModel(RuntimeEnvironment.getApplication());

        model.update("user", "level=" + DatabaseUtils.sqlEscapeString("Agen")
                + ", saldo=" + DatabaseUtils.sqlEscapeString("99.500")
                + ", komisi=" + DatabaseUtils.sqlEscapeString("0")
                + ", poin=" + DatabaseUtils.sqlEscapeString("12")
                + ", nama=" + DatabaseUtils.sqlEscapeString("O'Neil")
                + ", flashnews=" + DatabaseUtils.sqlEscapeString("Saldo [saldo]"), "1");
        shadowOf(Looper.getMainLooper()).idle();

        MemberSummary summary = model.getSummary().getValue();
        assertEquals("O'Neil", summary.getName());
        assertEquals("99.500", summary.getBalance());
        assertEquals("12", summary.getPoints());
        assertEquals("Saldo [saldo]", summary.getPromoNote());
        assertEquals("M001", summary.getMemberId());
        assertEquals(member.key, summary.getKey());
    }
}
