// Stand-in for the key of a pending Play services request (the request's source).
package app.tasks;

public interface ResultSource {
}
