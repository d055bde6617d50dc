/*
 * Empty BaseModel subclass with no state, distinguishable only by type.
 */
package app.model;

public class HeaderItem extends BaseModel {
}
