/*
 * The service-side binder implementation. Event writes go straight to the wrapped service, while
 * flushes and session changes run on that service's handler. A flush is posted to the front of the
 * queue, ahead of work already waiting there. Session ids are applied in the order they were
 * posted.
 */
package app.evmero.service;

import com.kwai.kanas.services.KanasService;

import app.helper.StringUtils2;

public class LocalEvmeroService extends IEvmeroService.EvmeroServiceStub {

    public final KanasService service;

    public LocalEvmeroService(KanasService service) {
        this.service = service;
    }

    @Override
    public void writeEvents(final byte[] data, int length) {
        service.writeEvents(data, length);
    }

    private void flushQueue() {
        service.flushEvents();
    }

    @Override
    public void flush() {
        service.getHandler().postAtFrontOfQueue(this::flushQueue);
    }

    private void applySessionId(final String sessionId) {
        // An empty id, or one equal to the current id, leaves the session as it is.
        boolean changed = !StringUtils2.equals(service.getSessionId(), sessionId) && !StringUtils2.isEmpty(sessionId);
        if (changed) {
            service.setSessionId(sessionId);
        }
    }

    @Override
    public void setSessionId(final String sessionId) {
        service.getHandler().post(() -> applySessionId(sessionId));
    }
}
