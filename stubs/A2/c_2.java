package A2;

/** Stand-in for one more callback shape R8 merged into app.storage.StyleHelper (no members of its own left). */
public interface c_2 {
}
