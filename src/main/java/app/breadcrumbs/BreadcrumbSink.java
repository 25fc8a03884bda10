package app.breadcrumbs;

/**
 * Receives breadcrumb strings.
 */
public interface BreadcrumbSink {
    void handleBreadcrumb(String breadcrumb);
}
