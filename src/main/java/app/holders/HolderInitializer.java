/*
 * Builds scheduler-backed holders while the class initializes. It keeps only the results for ids 0
 * and 1, and reads PayloadFour.VALUE before id 2.
 */
package app.holders;

import J6.PayloadFour;

import app.reactive.Scheduler;

import contactsync.ContactSyncHelper;

public abstract class HolderInitializer {
    public static final Scheduler first;
    public static final Scheduler second;

    static {
        // Id 3 resolves to HolderThree in SharedHolderCallable; this scheduler is built first and
        // its result is dropped.
        ContactSyncHelper.callScheduler(new SharedHolderCallable(3));
        first = ContactSyncHelper.callScheduler(new SharedHolderCallable(0));
        second = ContactSyncHelper.callScheduler(new SharedHolderCallable(1));
        Object unused = PayloadFour.VALUE;
        ContactSyncHelper.callScheduler(new SharedHolderCallable(2));
    }
}
