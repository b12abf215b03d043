package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quasarix.otoreport.library.MemberSummary;

/**
 * The signed-in member as the home screens see it; MainActivity hands on each stored summary.
 */
public class BannerViewModel extends ViewModel {
    private final MutableLiveData<MemberSummary> memberSummary = new MutableLiveData<>();

    public LiveData<MemberSummary> getMemberSummary() {
        return memberSummary;
    }

    public void setMemberSummary(MemberSummary summary) {
        memberSummary.setValue(summary);
    }
}
