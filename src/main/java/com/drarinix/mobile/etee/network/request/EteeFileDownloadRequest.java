/*
 * A file download request whose constructor and prepare only hand off to FileDownloadRequest.
 */
package com.drarinix.mobile.etee.network.request;

import com.duowan.mobile.netroid.request.FileDownloadRequest;

public class EteeFileDownloadRequest extends FileDownloadRequest {

	public EteeFileDownloadRequest(String storeFilePath, String url) {
		super(storeFilePath, url);
	}

	@Override
	public void prepare() {
		super.prepare();
	}
	
}
