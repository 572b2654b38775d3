package com.selnoza;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import domain.Profile;
import messaging.ClientMessage;

/** Test data and waits for the VPN side's tests. */
public final class Fixtures {
    public static Profile profile(String name, String host, String port, String password) {
        return new Profile(name, host, port, password, null, "", false, 10, 50, Collections.emptyList(),
                Collections.emptyList());
    }

    /** The messages broadcast so far on action. */
    public static List<String> sent(String action) {
        List<String> messages = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) messages.add(intent.getStringExtra(ClientMessage.EXTRA_MESSAGE));
        }
        return messages;
    }

    /** Runs the main looper until condition holds, while background work goes on. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("condition not met in 5 s");
    }
}
