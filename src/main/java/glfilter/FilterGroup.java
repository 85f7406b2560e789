package glfilter;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * GPUImage filter group whose filter list is reachable by subclasses as the field filters (the
 * group's own list, as getFilters() gives it).
 */
public class FilterGroup extends GPUImageFilterGroup {

    public final List<GPUImageFilter> filters;

    public FilterGroup(List<GPUImageFilter> filters) {
        super(filters);
        this.filters = getFilters();
    }
}
