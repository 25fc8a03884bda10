package app.breadcrumbs;

/**
 * A source of breadcrumbs that sends them to the sink registered last.
 */
public interface BreadcrumbRegistrar {
    void register(BreadcrumbSink sink);
}
