package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * What the banner pages tell the home screen: a menu code to open, and whether the banners may
 * slide on (false while a finger is on a banner).
 */
public class HomeViewModel extends ViewModel {
    private final MutableLiveData<String> command = new MutableLiveData<>();
    private final MutableLiveData<Boolean> active = new MutableLiveData<>();
    private boolean touchReleased;

    public LiveData<String> getCommand() {
        return command;
    }

    public void setCommand(String code) {
        command.setValue(code);
    }

    public LiveData<Boolean> getActiveState() {
        return active;
    }

    public void setActive(Boolean value) {
        active.setValue(value);
    }

    /**
     * Noted by the banner pages when a touch ends; nothing reads it.
     */
    public void setTouchReleased(boolean released) {
        touchReleased = released;
    }
}
