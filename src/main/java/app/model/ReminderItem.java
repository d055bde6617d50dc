/*
 * Empty BaseModel subclass carrying no data beyond its own type.
 */
package app.model;

public class ReminderItem extends BaseModel {
}
