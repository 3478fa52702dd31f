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
        // Events are passed straight on to the service.
        KanasService.a(service, data, length);
    }

    private void flushQueue() {
        KanasService.d(service).b();
    }

    @Override
    public void flush() {
        // Posted to the front of the queue so the flush runs ahead of pending work.
        KanasService.a(service).postAtFrontOfQueue(this::flushQueue);
    }

    private void applySessionId(final String sessionId) {
        // Only a non-empty id that differs from the current one is applied; empty ids never clear
        // it.
        boolean changed = !StringUtils2.equals(KanasService.b(service), sessionId) && !StringUtils2.isEmpty(sessionId);
        if (changed) {
            KanasService.a(service, sessionId);
            KanasService.c(service).Xh(KanasService.b(service));
        }
    }

    @Override
    public void setSessionId(final String sessionId) {
        // Applied on the service's handler so the change follows work already queued.
        KanasService.a(service).post(() -> applySessionId(sessionId));
    }
}
