package events;

/** Posted when the weight unit of the body records changes. */
public class HeightUpdateEvent {
}
