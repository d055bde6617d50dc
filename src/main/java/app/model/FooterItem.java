/*
 * Empty BaseModel subclass with no state, recognisable only by type.
 */
package app.model;

public class FooterItem extends BaseModel {
}
