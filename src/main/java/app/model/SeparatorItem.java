/*
 * Empty BaseModel subclass with no fields, recognisable only by type.
 */
package app.model;

public class SeparatorItem extends BaseModel {
}
