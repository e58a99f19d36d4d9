package app.analytics;

import com.google.firebase.abt.AbtException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Firebase A/B Testing's AbtExperimentInfo (not served): name = experimentId,
 * origin = variantId, read from the Remote Config map and written as a conditional user property.
 */
public final class UserPropertyEvent {
    private static final String[] REQUIRED = {
        "experimentId", "experimentStartTime", "timeToLiveMillis", "triggerTimeoutMillis", "variantId"};

    public final String name;
    public final String origin;
    public final String triggerEventName;
    public final Date startTime;
    public final long triggerTimeoutMs;
    public final long timeToLiveMs;

    public UserPropertyEvent(String name, String origin, String triggerEventName, Date startTime,
            long triggerTimeoutMs, long timeToLiveMs) {
        this.name = name;
        this.origin = origin;
        this.triggerEventName = triggerEventName;
        this.startTime = startTime;
        this.triggerTimeoutMs = triggerTimeoutMs;
        this.timeToLiveMs = timeToLiveMs;
    }

    /** AbtExperimentInfo.fromMap; its AbtException passes unchecked, as in the app's caller. */
    public static UserPropertyEvent fromMap(Map map) {
        List<String> missing = new ArrayList<>();
        for (String key : REQUIRED) {
            if (!map.containsKey(key)) {
                missing.add(key);
            }
        }
        if (!missing.isEmpty()) {
            throw UserPropertyEvent.<RuntimeException>sneaky(new AbtException(
                    "The following keys are missing from the experiment info map: " + missing));
        }
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    .parse((String) map.get("experimentStartTime"));
            Object trigger = map.get("triggerEvent");
            return new UserPropertyEvent((String) map.get("experimentId"), (String) map.get("variantId"),
                    trigger != null ? (String) trigger : "", start,
                    Long.parseLong((String) map.get("triggerTimeoutMillis")),
                    Long.parseLong((String) map.get("timeToLiveMillis")));
        } catch (ParseException | NumberFormatException e) {
            // AbtExperimentInfo throws a separate "parsing experiment start time failed"
            // AbtException for a ParseException; this stub reports a bad start time with the
            // durations message instead.
            throw UserPropertyEvent.<RuntimeException>sneaky(
                    new AbtException("Could not process experiment: one of the durations could not be converted into a long.", e));
        }
    }

    /** AbtExperimentInfo.toConditionalUserProperty(origin). */
    public z4.c_2 toConditionalUserProperty(String originName) {
        z4.c_2 property = new z4.c_2();
        property.a = originName;
        property.m = startTime.getTime();
        property.b = name;
        property.c = origin;
        property.d = triggerEventName == null || triggerEventName.isEmpty() ? null : triggerEventName;
        property.e = triggerTimeoutMs;
        property.j = timeToLiveMs;
        return property;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
