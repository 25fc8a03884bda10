/*
 * Contract for a labelled sequence of known length, processed from a source within a context using
 * an each-handler.
 */
package app.sequence;

import context.SequenceContext;
import handler.EachHandler;
import input.SequenceSource;

public interface Sequence<D> {
  String getLabel();
  void process(SequenceContext aContext, SequenceSource aSource, EachHandler aOnEachHandler);
  int length();
}
