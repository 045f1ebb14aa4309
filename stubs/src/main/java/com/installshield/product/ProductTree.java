/*
 * Stand-in for the commercial wizard framework: the product tree, a root object and the product
 * beans by id, in the order they were first set.
 */
package com.installshield.product;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductTree
{
    private GenericSoftwareObject root = new GenericSoftwareObject();
    private Map<String, GenericSoftwareObject> beans = new LinkedHashMap<String, GenericSoftwareObject>();

    public GenericSoftwareObject getRoot()
    {
        return root;
    }

    public Map<String, GenericSoftwareObject> getBeans()
    {
        return beans;
    }
}
