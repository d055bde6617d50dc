/*
 * Empty marker subclass of BaseModel with no fields or behaviour of its own.
 */
package app.model;

public class ActionItem extends BaseModel {
}
