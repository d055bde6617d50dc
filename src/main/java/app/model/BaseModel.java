package app.model;

// Common base type of the item models.
public class BaseModel {
}
