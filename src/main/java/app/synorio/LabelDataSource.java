/*
 * Label operations; every method except notifyLabelChanges returns Object and takes a continuation
 * object as its last parameter.
 */
package app.synorio;

public interface LabelDataSource {
    Object attachLabel(String str, Y7.c_2 continuation);

    Object applyLabelChanges(LabelUpdateResult labelUpdateResult, String str, LabelQueryContinuation labelQueryContinuation);

    Object queryLabels(LabelQueryContinuation labelQueryContinuation);

    Object fetchFileLabels(LabelSetContinuation labelSetContinuation);

    Object countLabels(LabelQueryContinuation labelQueryContinuation);

    void notifyLabelChanges(LabelUpdateResult labelUpdateResult, String str);
}
