/*
 * Keeps the entries the provider stores under one origin in step with a list supplied by the
 * caller, and caps how many the provider holds. syncEvents turns incoming maps into
 * UserPropertyEvent objects. It removes stored entries that the incoming list lacks and passes the
 * new ones to addEvents. addEvents evicts the oldest stored entries once the cap is reached.
 * Entries match on name and origin alone, through containsEvent. syncEvents calls checkAvailable
 * before each phase that reads from the provider.
 */
package app.analytics;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import q5.b_2;
import z4.c_2;
import z4.d_2;

public final class UserPropertyStore {
    public final b_2 analyticsProvider;
    /**
     * Stays null until the first addEvents call, which fills it from h(origin); after that, the
     * same cap is reused for the life of the store.
     */
    public Integer maxEvents = null;
    public final String origin;

    public UserPropertyStore(b_2 provider, String str) {
        this.analyticsProvider = provider;
        this.origin = str;
    }

    /**
     * Adds each event in list order and evicts from the front of the deque first. Example: with a
     * cap of 3 and stored A, B, C, adding D passes A's b field to d and leaves B, C, D.
     */
    public final void addEvents(ArrayList arrayList) {
        String str;
        b_2 provider = this.analyticsProvider;
        String str2 = this.origin;
        // The deque is seeded with what is already stored, so the cap counts existing entries as
        // well as new ones.
        ArrayDeque arrayDeque = new ArrayDeque(((d_2) provider.get()).e(str2));
        if (this.maxEvents == null) {
            this.maxEvents = Integer.valueOf(((d_2) provider.get()).h(str2));
        }
        int intValue = this.maxEvents.intValue();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            UserPropertyEvent next = (UserPropertyEvent) it.next();
            // Drop the oldest properties until there is room for a new one
            while (arrayDeque.size() >= intValue) {
                str = ((c_2) arrayDeque.pollFirst()).b;
                ((d_2) provider.get()).d(str);
            }
            c_2 conditionalUserProperty = next.toConditionalUserProperty(str2);
            ((d_2) provider.get()).c(conditionalUserProperty);
            // Appending the new entry keeps the deque's size equal to the stored count for the
            // next event in the loop.
            arrayDeque.offer(conditionalUserProperty);
        }
    }

    /**
     * Makes the stored set match the given maps. Given stored {X, Y} and incoming {Y, Z}, X is
     * removed, Z is added and Y is left as it is, even if its value differs.
     */
    public final void syncEvents(ArrayList arrayList) {
        String str;
        checkAvailable();
        ArrayList arrayList2 = new ArrayList();
        b_2 provider = this.analyticsProvider;
        String str2 = this.origin;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Map map = (Map) it.next();
            arrayList2.add(UserPropertyEvent.fromMap(map));
        }
        // An empty incoming list removes every entry stored under this origin and adds nothing.
        if (arrayList2.isEmpty()) {
            checkAvailable();
            Iterator it2 = ((List) ((d_2) provider.get()).e(str2)).iterator();
            while (it2.hasNext()) {
                str = ((c_2) it2.next()).b;
                ((d_2) provider.get()).d(str);
            }
            return;
        }
        checkAvailable();
        ArrayList arrayList3 = new ArrayList();
        // Takes a snapshot of the stored entries as UserPropertyEvent objects; a null d field
        // becomes an empty string.
        for (c_2 conditionalUserProperty : ((d_2) provider.get()).e(str2)) {
            arrayList3.add(new UserPropertyEvent(conditionalUserProperty.b, String.valueOf(conditionalUserProperty.c), conditionalUserProperty.d != null ? conditionalUserProperty.d : "", new Date(conditionalUserProperty.m), conditionalUserProperty.e, conditionalUserProperty.j));
        }
        ArrayList arrayList4 = new ArrayList();
        Iterator it3 = arrayList3.iterator();
        while (it3.hasNext()) {
            UserPropertyEvent userPropertyEvent = (UserPropertyEvent) it3.next();
            if (!containsEvent(arrayList2, userPropertyEvent)) {
                arrayList4.add(userPropertyEvent.toConditionalUserProperty(str2));
            }
        }
        Iterator it4 = arrayList4.iterator();
        while (it4.hasNext()) {
            c_2 conditionalUserProperty2 = (c_2) it4.next();
            ((d_2) provider.get()).d(conditionalUserProperty2.b);
        }
        ArrayList arrayList5 = new ArrayList();
        Iterator it5 = arrayList2.iterator();
        while (it5.hasNext()) {
            UserPropertyEvent userPropertyEvent2 = (UserPropertyEvent) it5.next();
            if (!containsEvent(arrayList3, userPropertyEvent2)) {
                arrayList5.add(userPropertyEvent2);
            }
        }
        // addEvents reads the stored list again, so the removals above already count against the
        // cap.
        addEvents(arrayList5);
    }

    /**
     * Throws AbtException when provider.get() returns null. That exception, or anything else
     * thrown by get(), leaves through sneakyThrow without being wrapped.
     */
    public final void checkAvailable() {
        try {
            if (this.analyticsProvider.get() != null) {
                return;
            }
            throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Linear scan that returns true on the first element whose name and origin both equal the
     * event's; other fields are ignored.
     */
    public static boolean containsEvent(ArrayList arrayList, UserPropertyEvent userPropertyEvent) {
        String str = userPropertyEvent.name;
        for (Iterator it = arrayList.iterator(); it.hasNext(); ) {
            UserPropertyEvent userPropertyEvent3 = (UserPropertyEvent) it.next();
            if (userPropertyEvent3.name.equals(str) && userPropertyEvent3.origin.equals(userPropertyEvent.origin)) {
                return true;
            }
        }
        return false;
    }
}
