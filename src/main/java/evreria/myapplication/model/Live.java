package evreria.myapplication.model;

/**
 * A live ICO: the same fields as an upcoming one.
 */
public class Live extends Upcoming {
}
