package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.IITSOFrameworkCallback;
import com.ixmeto.rtd.enabler.types.itso.DirEntry;
import com.ixmeto.rtd.enabler.types.itso.Product;

import java.util.List;

/**
 * Runs a product read on the given framework for a fixed set of directory entries; the result
 * comes back through the callback passed to the outer operation.
 */
final class ProductsOperation extends ITSOFramework.FrameworkOperation {

	private ITSOFramework framework;
	private DirEntry[] entries;

	ProductsOperation(ITSOFramework framework, IITSOFrameworkCallback callback, DirEntry[] entries) {
		// Qualified super call: FrameworkOperation is an inner class, so it needs an enclosing
		// ITSOFramework instance.
		framework.super(callback);
		this.framework = framework;
		this.entries = entries;
	}

	@Override
	public List<Product> doOperation() {
		return framework.getProducts(entries);
	}
}
