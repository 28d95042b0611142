package dispatch;

import app.torch.AdContainerTask;
import app.torch.AdPass;

import com.bravitec.flashlight.AdContainer;
import com.bravitec.flashlight.R;

/** Runs an action on a target; action 14 (the ad pass reward) removes the owner's banner. */
public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        // Every other action does nothing.
        if (action == 14) {
            // For action 14 the target must be an AdPass, or the cast throws.
            AdPass adPass = (AdPass) target;
            AdContainer container = adPass.owner.findViewById(R.id.ad_container);
            // Mode 1 takes the banner out of its container. Running it on an already empty
            // container changes nothing.
            new AdContainerTask(container, 1).run();
        }
    }
}
