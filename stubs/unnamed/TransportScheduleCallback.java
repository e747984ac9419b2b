// Stand-in for the event transport library's scheduling callback.
package unnamed;

/** The callback handed in with an event to schedule; DispatchTask 4 tells it null once scheduled, else the error. */
public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
