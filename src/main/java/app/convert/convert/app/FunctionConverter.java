package app.convert.convert.app;

import app.convert.convert.base.Mapping;
import app.convert.convert.base.ConverterBase;
import lib.function.Function;

/**
 * Helper class to use {@link ConverterBase} and {@link Function} at the same time
 *
 * @param <T> input and output
 */
public abstract class FunctionConverter<T> extends ConverterBase<T> implements Function<T, T>, Mapping<T> { }
